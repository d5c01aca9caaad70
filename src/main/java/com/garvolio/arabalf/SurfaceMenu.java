/*
 * Runs a render thread that repaints three white labels on black as fast as the surface allows,
 * while touches on the UI thread pick the next screen. onResume starts a fresh thread with running
 * set, and onPause clears running and joins that thread. A menu touch and every pause both end in
 * finish and System.exit, so the process does not outlive this screen.
 */
package com.garvolio.arabalf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.Window;
import android.view.WindowManager;

/**
 * Launcher and the screen every other screen returns to. Three choices are drawn in bands of 160
 * px from the top, and a touch in a band starts that screen.
 */
public class SurfaceMenu extends Activity {

	FastRenderView renderView;

	@Override
	public void onCreate(Bundle savedInstanceState) {				
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);	
		
		renderView = new FastRenderView(this);
		setContentView(renderView);	
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		renderView.resume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		renderView.pause();
	}
	
	class FastRenderView extends SurfaceView implements Runnable {
		Thread renderThread = null;
		SurfaceHolder holder;
		/**
		 * Written on the UI thread by pause and read by the render loop; volatile makes the
		 * cleared value visible, so the loop ends.
		 */
		volatile boolean running = false;

		public FastRenderView(Context context) {
			super(context);
			holder = getHolder();
		}

		public void resume() {		
			running = true;	
			renderThread = new Thread(this);
			renderThread.start();
		}
		
		@Override
	    public boolean onTouchEvent(MotionEvent event){ 				
	        if(event.getAction() == MotionEvent.ACTION_DOWN){
	        	Class<?> next = fixit.class;
	        	// The checks go from the widest band to the narrowest, each later one overriding
	        	// the last: y 240 gives Totals, y 100 gives the game, and y 320 or more stays
	        	// fixit.
	        	if(event.getY() < 320){
	        		next = Totals.class;
	        	}
	        	if(event.getY() < 160){
	        		next = p1_SurfaceViewTest1.class;
	        	}
	        	startActivity(new Intent(SurfaceMenu.this, next));
	        	finish();
	        	System.exit(0);
	        }
	        return true;
	     	}
				
		@Override
		public void run() {
			Canvas canvas;
			Paint myPaint = new Paint();
			myPaint.setTypeface(Typeface.MONOSPACE);
			myPaint.setTextSize(60);
			myPaint.setColor(Color.WHITE);
			while(running) {
				// An invalid surface is polled again at once rather than drawn, since lockCanvas
				// would have no surface to draw on.
				if(!holder.getSurface().isValid())
				continue;		
				canvas = holder.lockCanvas();				
				canvas.drawColor(Color.BLACK);
				// Baselines 100, 260 and 420 put each label inside the band that onTouchEvent maps
				// to it: 0 to 160, 160 to 320, and 320 up.
				canvas.drawText("ArabAlf", 0, 100, myPaint);
				canvas.drawText("Totals", 0, 260, myPaint);
				canvas.drawText("Fix it", 0, 420, myPaint);
				holder.unlockCanvasAndPost(canvas);
			}		
		}

		public void pause() {   
			if (isFinishing()) {
				finish();
    			System.exit(0);    			
		    } 		
			running = false;			
			while(true) {
				try {
					renderThread.join();
					finish();
					System.exit(0);
					break;					
				} catch (InterruptedException e) {
					finish();
					System.exit(0);
				}		
			}			
	    }		
	}
}

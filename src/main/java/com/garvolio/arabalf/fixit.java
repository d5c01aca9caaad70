/*
 * Records how far a touch lands from x 159 and saves that offset. The render thread draws the
 * fixit background and checks the last touch position, which the UI-thread handler stores in myx
 * and myy. Once a touch falls strictly inside x 0–320 and y 0–480, the loop writes the offset as
 * text to adjust_x.txt, opens SurfaceMenu and exits the process.
 */
package com.garvolio.arabalf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.Window;
import android.view.WindowManager;

import java.io.FileOutputStream;

public class fixit extends Activity {

	private static final String TAG = null;
	public int tempx = 100;
	public int tempy = 0;
	public int alfnum = 1;
	public int activnm = 1;
	/**
	 * Stays 0 in this class, so each pass draws the background and checks for a touch.
	 */
	public int seqnum = 0;
	long boxnum = 1;
	public long i;
	public String time;
	public String begintimes;
	public long beginTime;
	public long timeDiv;
	public  long timeDiff;
	public int boxx;
	public static String rout;
	public float myx;
	public float myy;
	/**
	 * Touch x minus 159. For example, a tap at x 200 stores 41.0 and one at x 100 stores -59.0.
	 */
	public float myxfix_t;
	public static String stringx;
	/**
	 * Private file that is replaced on each save and holds one float in Float.toString form.
	 */
	private static final String adjust_x_file = "adjust_x.txt";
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
		        	myx = event.getX();
			        myy = event.getY();			                   	        			        		
		        }  			         	         	       					
			if(event.getAction() == MotionEvent.ACTION_MOVE){
				myx = event.getX();
		        myy = event.getY();							       
			}  			         	        										
			if(event.getAction() == MotionEvent.ACTION_UP){				
			}  			         	        			
	        return true;
	     	}
				
		@Override
		public void run() {
			Canvas canvas;
			while(running) {
				if(!holder.getSurface().isValid())
				continue;		
				canvas = holder.lockCanvas();				
								
				if(seqnum == 0){
					Bitmap background = BitmapFactory.decodeResource(getResources(),
							R.drawable.fixit);
					canvas.drawBitmap(background, 0, 0, null);
				}					
				
				// myx starts at 0, so the strict > 0 test keeps the loop from saving before any
				// touch arrives. A touch at exactly x 0 is ignored as well.
				if(seqnum == 0 && myx > 0 && myx < 320 
						&& myy > 0 && myy < 480){
					
					// horizontal offset of the touch from the screen centre
					myxfix_t=myx-159;
					
					// MODE_PRIVATE overwrites any earlier offset. A failed write is only logged,
					// and the menu still opens.
					try(FileOutputStream fout = openFileOutput(adjust_x_file, MODE_PRIVATE)){
						stringx = Float.toString(myxfix_t);
						fout.write(stringx.getBytes());
						Log.d(TAG, "adjustx successfully saved");
					}catch(Exception e){
						Log.e(TAG, "Still error adjustx file:");				
					}				
					// Runs on the render thread; System.exit ends the process, so this loop does
					// not run another pass.
					startActivity(new Intent(fixit.this, SurfaceMenu.class));
	    	  	    finish();
	    	  	    System.exit(0);
				}
				
				holder.unlockCanvasAndPost(canvas);
			}		
		}

		/**
		 * Same shutdown as the totals screen: clear running, wait for the render thread, then end
		 * the activity and the process.
		 */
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

/*
 * Shows the stored best time, date and completion count full screen, and lets the user wipe the
 * stored times. A thread run by FastRenderView repeatedly locks the surface, draws the background
 * and prints values read from the p1 files in app-private storage. Touches in the top strip are
 * handled on the UI thread: the right end opens SurfaceMenu and exits the process, and the left
 * end sets seqnum to 1. After drawing, the render loop sees that flag, writes "0" into each of the
 * ten oldTime files and a zero date into each oldDate file, then sets seqnum back to 10000.
 * onResume starts the thread and onPause stops it.
 */
package com.garvolio.arabalf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.Window;
import android.view.WindowManager;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Calendar;

/**
 * All state is kept in activity fields so the render thread in FastRenderView and the UI-thread
 * touch handler share it.
 */
public class Totals extends Activity {

	private static final String TAG = null;
	public int tempx = 100;
	public int tempy = 0;
	public int alfnum = 1;
	public int activnm = 1;
	/**
	 * Flag shared between threads: the touch handler writes 1 to request a reset, and the render
	 * loop draws when it holds 10000 or 1 and puts back 10000 once a reset starts. volatile makes
	 * the UI thread's write visible to the render thread without locking.
	 */
	public volatile int seqnum = 10000;
	long boxnum = 1;
	public long i;
	public long times;
	public String time;
	public String begintimes;
	public long beginTime;
	public long timeDiv;
	public  long timeDiff;
	public int boxx;
	/**
	 * Holds the text last read from p1_oldTime.txt, or "0" after a reset. The read loop assigns it
	 * only when a byte arrives, so an empty file leaves the earlier value in place.
	 */
	public static String rout;
	/**
	 * Text last read from p1_times.txt; the error log prints it, so after a failed read it shows
	 * whatever the previous read left, or null.
	 */
	public static String routimes;
	public long LastTime;
	/**
	 * Set to 0 at the start of each drawing frame and then increased by the parsed p1 time, so it
	 * ends the frame equal to LastTime, or 0 if the parse failed.
	 */
	public long alltime;
	public float myx;
	public float myy;

	private Calendar c;
	private String hi;
	private String mi;
	private String yri;
	private String moni;
	private String dyi;
	private String seci;
	private int h;
	private int m;
	private int yr;
	private int mon;
	private int dy;
	private int sec;
	/**
	 * Date text drawn under the title. It is read from p1_oldDate.txt, or during a reset it is
	 * built as "0/0/0 0:0:0" and written to each oldDate file.
	 */
	private String routi;
	/**
	 * Ten time/date file pairs. Only filename1 and filename2 are read on this screen, while a
	 * reset overwrites all twenty.
	 */
	private static final String filename1 = "p1_oldTime.txt";
	private static final String filename2 = "p1_oldDate.txt";
	private static final String filename3 = "ph1_oldTime.txt";
	private static final String filename4 = "ph1_oldDate.txt";
	private static final String filename5 = "ph2_oldTime.txt";
	private static final String filename6 = "ph2_oldDate.txt";
	private static final String filename7 = "pk1_oldTime.txt";
	private static final String filename8 = "pk1_oldDate.txt";
	private static final String filename9 = "pk2_oldTime.txt";
	private static final String filename10 = "pk2_oldDate.txt";
	private static final String filename11 = "r1_oldTime.txt";
	private static final String filename12 = "r1_oldDate.txt";
	private static final String filename13 = "rh1_oldTime.txt";
	private static final String filename14 = "rh1_oldDate.txt";
	private static final String filename15 = "rh2_oldTime.txt";
	private static final String filename16 = "rh2_oldDate.txt";
	private static final String filename17 = "rk1_oldTime.txt";
	private static final String filename18 = "rk1_oldDate.txt";
	private static final String filename19 = "rk2_oldTime.txt";
	private static final String filename20 = "rk2_oldDate.txt";

	/**
	 * Created in onCreate, so it exists before onResume starts its thread.
	 */
	FastRenderView renderView;

	@Override
	public void onCreate(Bundle savedInstanceState) {				
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView or Android throws. The fullscreen
		// flag hides the status bar so drawing starts at the top of the display.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);	
		
		// The view is both the content and the render loop; its thread does not start until
		// onResume.
		renderView = new FastRenderView(this);
		setContentView(renderView);		
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// A new render thread is started each time the activity comes to the foreground.
		renderView.resume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Every path through pause() calls System.exit, so leaving this screen ends the process
		// rather than keeping the activity in the background.
		renderView.pause();
	}
	
	/**
	 * As an inner class it reads and writes the activity's fields and reaches openFileInput and
	 * openFileOutput through it.
	 */
	class FastRenderView extends SurfaceView implements Runnable {
		Thread renderThread = null;
		SurfaceHolder holder;
		volatile boolean running = false;

		public FastRenderView(Context context) {
			super(context);
			// Kept so run() can check that the surface is valid and can lock and post canvases.
			holder = getHolder();
		}

		public void resume() {		
			// Set before the thread starts so the loop's first check sees true.
			running = true;	
			renderThread = new Thread(this);
			renderThread.start();
		}
		
		@Override
	    public boolean onTouchEvent(MotionEvent event){ 				
	        if(event.getAction() == MotionEvent.ACTION_DOWN){
		        	myx = event.getX();
			        myy = event.getY();	
			        // top-right corner returns to the menu
			        if(event.getX() > 470 && event.getY() < 50){	        			        		
		        		// The menu is requested before System.exit ends the process, so none of
		        		// this activity's fields survive.
		        		startActivity(new Intent(Totals.this, SurfaceMenu.class));
		    	  	    finish();
		    	  	    System.exit(0);
		    		}	
			        // top-left corner resets all stored times
			        if(event.getX() < 164 && event.getY() < 50){	        	          	        		
		        		// Only raises the flag; the file writes happen on the render thread during
		        		// its next pass.
		        		seqnum=1;
		        	}
		        }  			         	         	       		
			
			if(event.getAction() == MotionEvent.ACTION_MOVE){
				myx = event.getX();
		        myy = event.getY();						      
		        if(event.getX() > 470 && event.getY() < 50){	        			        		
	        		startActivity(new Intent(Totals.this, SurfaceMenu.class));
	    	  	    finish();
	    	  	    System.exit(0);
	    		}		        	
	        	if(event.getX() < 164 && event.getY() < 50){	 	            		
	        		seqnum=1;	        		
	        	}	        	       
			}  			         	        										
			if(event.getAction() == MotionEvent.ACTION_UP){				
			}  			         	        			
	        // Returning true claims the gesture, which lets the MOVE events that follow a DOWN
	        // reach this handler.
	        return true;
	     	}
		
		
		@Override
		public void run() {
			Canvas canvas;
			Paint myPaint;
			Paint myPaint1;
			Paint myPaint2;
			Paint myPaint3;
			Paint myPaint4;
			while(running) {
				if(!holder.getSurface().isValid())
				continue;		
				canvas = holder.lockCanvas();				
				// Paints are rebuilt on every pass. Text sizes are in pixels: the 130 paint
				// carries the title and time, and the 30 paint carries the date, notes and count.
				myPaint = new Paint();
				myPaint.setTypeface(Typeface.MONOSPACE);
				myPaint.setTextSize(36);
				myPaint.setColor(Color.BLACK); 
				myPaint1 = new Paint();
				myPaint1.setTypeface(Typeface.MONOSPACE);
				myPaint1.setTextSize(130);
				myPaint1.setColor(Color.WHITE);
				myPaint3 = new Paint();
				myPaint3.setTypeface(Typeface.MONOSPACE);
				myPaint3.setTextSize(30);
				myPaint3.setColor(Color.WHITE);
				myPaint4 = new Paint();
				myPaint4.setTypeface(Typeface.MONOSPACE);
				myPaint4.setTextSize(24);
				myPaint4.setColor(Color.WHITE);
				myPaint2 = new Paint();
				myPaint2.setTypeface(Typeface.MONOSPACE);
				myPaint2.setTextSize(82);
				myPaint2.setColor(Color.WHITE);
				
				// The bitmap is drawn first so the text lands on top of the background. A reset
				// frame draws the totals as they stand before the reset.
				if(seqnum == 10000 || seqnum == 1){
					// Decoded from resources again on every drawing frame and drawn unscaled at
					// (0, 0), before any text.
					Bitmap background = BitmapFactory.decodeResource(getResources(),
							R.drawable.totals);
					canvas.drawBitmap(background, 0, 0, null);
																	
					alltime=0;
					try{
						// A missing file makes openFileInput throw. The outer catch then skips the
						// title, time and notes for this frame.
						FileInputStream myFile = openFileInput(filename1);				
						String savedText = "";
					    int cha;
					    // Reads one byte per char, which suits the ASCII digits this screen
					    // writes.
					    while ((cha = myFile.read()) != -1) {
					    	savedText = savedText + Character.toString((char)cha);
					    	rout=savedText;		    
					    }myFile.close();
					    try{					    		
					    	// A non-numeric value makes Long.valueOf throw into the inner catch.
					    	// That also skips the title, because it is drawn after the parse.
					    	LastTime = Long.valueOf(rout);				    	
					    	alltime = alltime + LastTime;				    					    					    				    		
					    	canvas.drawText("ArabAlf"+"", 0, 275, myPaint1);
					    	// The stored value is shown divided by 1000 with a decimal point, so
					    	// 12345 is drawn as 12.345.
					    	canvas.drawText(LastTime/1000.0f+"", 0, 400, myPaint1);
					    	canvas.drawText("These are fastest times,", 0, 450, myPaint3);
					    	canvas.drawText("not the last/latest times.", 0, 480, myPaint3);
					    }catch (Exception e){}				    	
					}catch (Exception e){}	
					
					try{
						FileInputStream myFile = openFileInput(filename2);				
						String savedText = "";
					    int cha;
					    while ((cha = myFile.read()) != -1) {
					    	savedText = savedText + Character.toString((char)cha);
					    	routi=savedText;			    
					    }myFile.close();					   
					    // The leading space moves the date off the left edge. If opening or
					    // reading throws, nothing is drawn at y 152.
					    canvas.drawText( " "+routi, 0, 152, myPaint3);					    				    		
					}catch (Exception e){}
							
					try{
						FileInputStream myFile = openFileInput("p1_times.txt");				
						String savedText = "";
					    int cha;
					    while ((cha = myFile.read()) != -1) {
					    	savedText = savedText + Character.toString((char)cha);
					    	routimes=savedText;			    
					    }myFile.close();					   
					    Log.d(TAG, "old count file successfully read"+routimes);					   
					    // A missing file or a parse failure falls to the catch, which draws "0
					    // DONE" instead, so a count line appears either way.
					    times = Long.valueOf(routimes);					    				    
				    	canvas.drawText(times+" DONE", 0, 520, myPaint3);
				    }catch (Exception e) {
					  Log.e(TAG, "Error reading old timefile:"+routimes);
					  times=0;
					  canvas.drawText(times+" DONE", 0, 520, myPaint3);}
				}				
			
				if(seqnum == 1){
					// seqnum returns to 10000 before the writes, so one request gives one reset. A
					// touch that sets 1 again during the writes triggers another reset on the next
					// pass.
					seqnum = 10000;
					timeDiff = 0;
					rout = Long.toString(timeDiff);
					// MODE_PRIVATE replaces the file's contents, so the stored best time becomes
					// the text "0". try-with-resources closes the stream even when write throws,
					// and a failure is only logged.
					try(FileOutputStream fout = openFileOutput(filename1, MODE_PRIVATE)){
						fout.write(rout.getBytes());
						Log.d(TAG, "File successfully saved");
					}catch(Exception e){
						Log.e(TAG, "Still error saving file:");				
					}		
					c = Calendar.getInstance();
		  			h = c.get(Calendar.HOUR_OF_DAY);
		  			m = c.get(Calendar.MINUTE);
		  			yr = c.get(Calendar.YEAR);
		  			mon = c.get(Calendar.MONTH);
		  			dy = c.get(Calendar.DAY_OF_MONTH);
		  			sec = c.get(Calendar.SECOND);		  			
					try{					
						hi = Integer.toString(0);
						mi = Integer.toString(0);
						yri = Integer.toString(0);
						moni = Integer.toString(0);
						dyi = Integer.toString(0);
						seci = Integer.toString(0);
						
						// Every part is the text "0", so routi becomes "0/0/0 0:0:0".
						routi = "" + moni + "/" + dyi + "/" + yri + " " + hi + ":" + mi + ":" + seci;
						// routi is already built before this write, so if the write throws, the
						// later date writes still use it.
						try(FileOutputStream fout = openFileOutput(filename2, MODE_PRIVATE)){
							fout.write(routi.getBytes());
						}
						Log.d(TAG, "mmmmmmmmmmmmmmmmmmmmmm"+routi);
						Log.d(TAG, "old time File successfully saved");
					}catch(Exception e){
						Log.e(TAG, "Still error saving old time file:");				
					}
					
					// The same pair of writes repeats for each remaining file pair: "0" to the
					// oldTime file and routi to the oldDate file. Each write has its own try, so
					// one failure does not stop the rest.
					timeDiff = 0;
					rout = Long.toString(timeDiff);
					try(FileOutputStream fout = openFileOutput(filename3, MODE_PRIVATE)){
						fout.write(rout.getBytes());
						Log.d(TAG, "File successfully saved");
					}catch(Exception e){
						Log.e(TAG, "Still error saving file:");				
					}
					try(FileOutputStream fout = openFileOutput(filename4, MODE_PRIVATE)){
						fout.write(routi.getBytes());
						Log.d(TAG, "mmmmmmmmmmmmmmmmmmmmmm"+routi);
						Log.d(TAG, "old time File successfully saved");
					}catch(Exception e){
						Log.e(TAG, "Still error saving old time file:");				
					}
					
					timeDiff = 0;
					rout = Long.toString(timeDiff);
					try(FileOutputStream fout = openFileOutput(filename5, MODE_PRIVATE)){
						fout.write(rout.getBytes());
						Log.d(TAG, "File successfully saved");
					}catch(Exception e){
						Log.e(TAG, "Still error saving file:");				
					}
					try(FileOutputStream fout = openFileOutput(filename6, MODE_PRIVATE)){
						fout.write(routi.getBytes());
						Log.d(TAG, "mmmmmmmmmmmmmmmmmmmmmm"+routi);
						Log.d(TAG, "old time File successfully saved");
					}catch(Exception e){
						Log.e(TAG, "Still error saving old time file:");				
					}
					
					timeDiff = 0;
					rout = Long.toString(timeDiff);
					try(FileOutputStream fout = openFileOutput(filename7, MODE_PRIVATE)){
						fout.write(rout.getBytes());
						Log.d(TAG, "File successfully saved");
					}catch(Exception e){
						Log.e(TAG, "Still error saving file:");				
					}
					try(FileOutputStream fout = openFileOutput(filename8, MODE_PRIVATE)){
						fout.write(routi.getBytes());
						Log.d(TAG, "mmmmmmmmmmmmmmmmmmmmmm"+routi);
						Log.d(TAG, "old time File successfully saved");
					}catch(Exception e){
						Log.e(TAG, "Still error saving old time file:");				
					}
					
					timeDiff = 0;
					rout = Long.toString(timeDiff);
					try(FileOutputStream fout = openFileOutput(filename9, MODE_PRIVATE)){
						fout.write(rout.getBytes());
						Log.d(TAG, "File successfully saved");
					}catch(Exception e){
						Log.e(TAG, "Still error saving file:");				
					}
					try(FileOutputStream fout = openFileOutput(filename10, MODE_PRIVATE)){
						fout.write(routi.getBytes());
						Log.d(TAG, "mmmmmmmmmmmmmmmmmmmmmm"+routi);
						Log.d(TAG, "old time File successfully saved");
					}catch(Exception e){
						Log.e(TAG, "Still error saving old time file:");				
					}
					
					timeDiff = 0;
					rout = Long.toString(timeDiff);
					try(FileOutputStream fout = openFileOutput(filename11, MODE_PRIVATE)){
						fout.write(rout.getBytes());
						Log.d(TAG, "File successfully saved");
					}catch(Exception e){
						Log.e(TAG, "Still error saving file:");				
					}
					try(FileOutputStream fout = openFileOutput(filename12, MODE_PRIVATE)){
						fout.write(routi.getBytes());
						Log.d(TAG, "mmmmmmmmmmmmmmmmmmmmmm"+routi);
						Log.d(TAG, "old time File successfully saved");
					}catch(Exception e){
						Log.e(TAG, "Still error saving old time file:");				
					}
					
					timeDiff = 0;
					rout = Long.toString(timeDiff);
					try(FileOutputStream fout = openFileOutput(filename13, MODE_PRIVATE)){
						fout.write(rout.getBytes());
						Log.d(TAG, "File successfully saved");
					}catch(Exception e){
						Log.e(TAG, "Still error saving file:");				
					}
					try(FileOutputStream fout = openFileOutput(filename14, MODE_PRIVATE)){
						fout.write(routi.getBytes());
						Log.d(TAG, "mmmmmmmmmmmmmmmmmmmmmm"+routi);
						Log.d(TAG, "old time File successfully saved");
					}catch(Exception e){
						Log.e(TAG, "Still error saving old time file:");				
					}
					
					timeDiff = 0;
					rout = Long.toString(timeDiff);
					try(FileOutputStream fout = openFileOutput(filename15, MODE_PRIVATE)){
						fout.write(rout.getBytes());
						Log.d(TAG, "File successfully saved");
					}catch(Exception e){
						Log.e(TAG, "Still error saving file:");				
					}
					try(FileOutputStream fout = openFileOutput(filename16, MODE_PRIVATE)){
						fout.write(routi.getBytes());
						Log.d(TAG, "mmmmmmmmmmmmmmmmmmmmmm"+routi);
						Log.d(TAG, "old time File successfully saved");
					}catch(Exception e){
						Log.e(TAG, "Still error saving old time file:");				
					}
					
					timeDiff = 0;
					rout = Long.toString(timeDiff);
					try(FileOutputStream fout = openFileOutput(filename17, MODE_PRIVATE)){
						fout.write(rout.getBytes());
						Log.d(TAG, "File successfully saved");
					}catch(Exception e){
						Log.e(TAG, "Still error saving file:");				
					}
					try(FileOutputStream fout = openFileOutput(filename18, MODE_PRIVATE)){
						fout.write(routi.getBytes());
						Log.d(TAG, "mmmmmmmmmmmmmmmmmmmmmm"+routi);
						Log.d(TAG, "old time File successfully saved");
					}catch(Exception e){
						Log.e(TAG, "Still error saving old time file:");				
					}
					
					timeDiff = 0;
					rout = Long.toString(timeDiff);
					try(FileOutputStream fout = openFileOutput(filename19, MODE_PRIVATE)){
						fout.write(rout.getBytes());
						Log.d(TAG, "File successfully saved");
					}catch(Exception e){
						Log.e(TAG, "Still error saving file:");				
					}
					try(FileOutputStream fout = openFileOutput(filename20, MODE_PRIVATE)){
						fout.write(routi.getBytes());
						Log.d(TAG, "mmmmmmmmmmmmmmmmmmmmmm"+routi);
						Log.d(TAG, "old time File successfully saved");
					}catch(Exception e){
						Log.e(TAG, "Still error saving old time file:");				
					}
				}				
				// Posted every frame, including the reset frame.
				holder.unlockCanvasAndPost(canvas);
			}		
		}

		/**
		 * Called from onPause on the UI thread. When the activity is finishing it exits at once.
		 * Otherwise it clears running and waits in join until run() leaves its loop, so the thread
		 * is not mid-draw when the process ends.
		 */
		public void pause() {   
			if (isFinishing()) {
				finish();
    			System.exit(0);    			
		    } 		
			// Cleared before the join, because the loop only stops once this is false and join
			// would otherwise never return.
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

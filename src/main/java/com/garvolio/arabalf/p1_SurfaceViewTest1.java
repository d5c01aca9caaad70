/*
 * Runs a timed, full-screen tracing drill. A render thread walks a script of numbers from a raw
 * resource, places each box on a 15-by-15 grid, waits for a touch near it and draws a band from
 * the previous box to the new one. It plays a sound on cue and, at the end code, shows the elapsed
 * seconds. The activity builds the view and loads an x offset for the touch areas; onResume starts
 * the render thread, and onPause stops it and ends the process. The loop's seqnum state machine
 * reads the last touch position, which onTouchEvent stores in the outer class's fields. Finishing
 * saves a best time, its date and a run count to private files.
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
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.Window;
import android.view.WindowManager;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Calendar;

/**
 * All session state lives in these fields, not in the view. The render thread, the touch handler
 * and the helper methods therefore read and write the same values, and a value set in one state is
 * still there when a later state or helper reads it.
 */
public class p1_SurfaceViewTest1 extends Activity{
    /**
     * Last text line read from the script resource by readRaw, before it is parsed into box_num.
     */
    String line;
    public int max_x_pen;
    public int max_y_pen;
    public int min_x;
    public int min_y;
    public int min_x_pen;
    public int min_y_pen;
    /**
     * Position of the most recent down or move touch, set on the UI thread by onTouchEvent and
     * read by the render loop. It keeps its value until the next touch, so a hit test compares the
     * box against the last place the finger was, not only a new tap.
     */
    public float     myy;
    public float  myx;
    /**
     * Added to both x bounds of every pen area before the hit test, and never to y. For example,
     * 12.5 moves box 1's x range from -20..60 to -7.5..72.5.
     */
    public float  myxfix;
    private int h;
    private int m;
    private int yr;
    private int dy;
    private int mon;
    private int sec;
    private String hi;
    private String mi;
    private String yri;
    private String moni;
    private String dyi;
    private String seci;
    private String c2;
    private int sndcnt;
    /**
     * xmin and ymin hold the previous box's top-left corner and xmax its corner x plus 20. They
     * are saved just before the next script line is read, so the band can start at the old box.
     */
    public int xmax;
    public int xmin;
    public int ymax;
    public int ymin;
    public int tempx = 100;
    public int tempcnt;
    /**
     * Counts readRaw calls and only grows. The nth call returns the nth script line, so this is
     * the position in the script.
     */
    public int newtempcnt = 0;
    public int tempz;
    /**
     * Text of this run's elapsed milliseconds, written to the record file at the end.
     */
    public static String routh;
    private String routi;
    /**
     * Text of the stored run count, read at the end and replaced by the new count.
     */
    public static String routimes;
    /**
     * Text read from the record file. It stays null when the file yields no character, and the
     * restore check tests for that.
     */
    public static String routf;
    /**
     * Date text read from the stored record's date file, written back when the old record is kept.
     */
    public static String routg;
    public String begintimes;
    long LastTime;
    FastRenderView renderView;
    /**
     * Start of the timed session, taken once when state 5 runs; the ending state subtracts it from
     * the current time.
     */
    public long beginTime;
    /**
     * Start of the 800 ms wait in draw6.
     */
    public long beginTime2;
    /**
     * Milliseconds from state 5 to the ending state.
     */
    public long timeDiff;
    public long timeDiff2;
    /**
     * Grows by one at the end of each five-pass hold while the drill runs. At the end it is
     * replaced by the stored count plus one.
     */
    public long times;
    /**
     * Numeric value of the stored record time. It is 0 until a record read parses at least one
     * character.
     */
    public long fastest;
    /**
     * Copy of box_num taken in state 50.
     */
    public long i;
    /**
     * Sound code waiting for sound_em. It is set in state 50 from the listed codes and cleared to
     * 0 after each play.
     */
    public long sound_num;
    public int boxx;
    /**
     * State to return to after the 1700 park value, so a hold repeats the same state on the next
     * pass.
     */
    public int sn2 = 0;
    /**
     * Passes spent in the current held state. It runs from 1 to 5 and is then reset to 0.
     */
    public int thecnt = 0;
    /**
     * Current step of the render loop's state machine. It starts at 0, runs through the box states
     * 50 to 96, 1700 parks a held state, 2550 and 2560 play a sound, and 4000 and 4001 form the
     * end screen.
     */
    public int seqnum = 0;
    public int g;
    private Calendar c;
    /**
     * Set to 1 when reading the record file throws, so the end state stores the new run as the
     * record.
     */
    int oldTimeUnread;
    /**
     * Text of the offset file built up while reading, then parsed into myxfix.
     */
    public static  String stringx;
    /**
     * Name of the private file holding the touch x offset as text.
     */
    private static final String adjust_x_file = "adjust_x.txt";
    private static final String TAG = null;
    public static String rout;
    /**
     * Last number read from the script. Values 1 to 225 are boxes; 0, 441, 1000 and codes of 20000
     * and above steer the state machine.
     */
    public long box_num;
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView, which is why it comes
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The view must exist before onResume calls renderView.resume; Android runs onCreate
        // before onResume, so it is built here.
        renderView = new FastRenderView(this);

        setContentView(renderView);

        // fixit's calibration moves every pen area by myxfix. Without a readable file it stays 0.
        try {
            // openFileInput reads from the app's private storage. A missing file throws
            // FileNotFoundException, which the catch below turns into a log line.
            FileInputStream fis = openFileInput(adjust_x_file);
            String savedText = "";
            int ch;
            // Each byte becomes one char, so only single-byte characters come out as written.
            // stringx holds the text read so far after every byte.
            while ((ch = fis.read()) != -1) {
                savedText += (Character.toString((char) ch));
                stringx = savedText;
            }
            fis.close();
            // Float.valueOf takes text such as -8 or 12.5; text it cannot parse throws and lands
            // in the catch.
            myxfix = Float.valueOf(stringx);
        } catch (Exception ex) {
            Log.e(TAG, "Error reading adjustx file:");
        }
    }

        /**
         * Starts a fresh render thread each time the activity comes to the front.
         */
        @Override
        protected void onResume() {
            super.onResume();
            renderView.resume();
        }

        /**
         * The view's pause stops the render thread and then ends the whole process, so leaving
         * this screen by any route closes the app.
         */
        @Override
        protected void onPause() {
            super.onPause();
            renderView.pause();
        }

        /**
         * Drawing surface whose own thread runs the whole drill. It keeps only the thread, holder
         * and running flag itself and uses the enclosing activity's fields for everything else.
         */
        class FastRenderView extends SurfaceView implements Runnable {
            /**
             * A new Thread is created on every resume, because a finished Thread cannot be started
             * again.
             */
            Thread renderThread = null;
            SurfaceHolder holder;
            /**
             * Written on the UI thread by resume and pause and read by the render loop on every
             * pass; volatile makes the false written by pause visible to that loop.
             */
            volatile boolean running = false;
            /**
             * Field initializers run after super(context) returns, so getContext() already gives
             * the activity here.
             */
            MediaPlayer mediaPlayera = MediaPlayer.create(getContext(),R.raw.garvolio);

            public FastRenderView(Context context) {
                super(context);
                // The holder is used on every pass to check the surface, lock the canvas and post
                // it.
                holder = getHolder();

            }
            /**
             * running must be true before start, or the loop in run would exit on its first check.
             */
            public void resume() {
                running = true;
                renderThread = new Thread(this);
                renderThread.start();
            }

            @Override
            public boolean onTouchEvent (MotionEvent event){

                // A down touch in the top-right strip, x above 468 and y below 50, opens the menu
                // activity, finishes this one and then ends the process with System.exit. Touches
                // elsewhere only store their position.
                if(event.getAction() == MotionEvent.ACTION_DOWN){

                    myx = event.getX();
                    myy = event.getY();
                    if ((myx > 468) && (myy < 50)) {

                        startActivity(new Intent(p1_SurfaceViewTest1.this, SurfaceMenu.class));
                        finish();
                        System.exit(0);


                    }

                }
                // Sliding into the strip works the same as touching down in it.
                if(event.getAction() == MotionEvent.ACTION_MOVE){
                    myx = event.getX();
                    myy = event.getY();
                    if ((myx > 468) && (myy < 50)) {

                        startActivity(new Intent(p1_SurfaceViewTest1.this, SurfaceMenu.class));
                        finish();
                        System.exit(0);


                    }

                }
                // Lifting the finger only logs where it was; the position used by the drill comes
                // from down and move.
                if (event.getAction() == MotionEvent.ACTION_UP){

                    Log.e(TAG, "Coords: x=" + event.getX() + ",y=" + event.getY());
                }
                // Returning true claims the gesture, so the view keeps getting the MOVE and UP
                // events that follow a DOWN.
                return true;
            }

            @Override
            public void run() {



                // Each pass runs every state block from top to bottom, then posts the canvas.
                while (running == true) {
                    // Spins without drawing until the surface is valid, because lockCanvas cannot
                    // give a canvas before then.
                    if (!holder.getSurface().isValid())
                        continue;
                    // The canvas stays locked until unlockCanvasAndPost at the end of the pass,
                    // including during draw6's 800 ms wait.
                    Canvas canvas = holder.lockCanvas();
                    // Both bitmaps are decoded again on every pass: box is the plain box and
                    // touchedBox the box after a hit.
                    Bitmap box = BitmapFactory.decodeResource(getResources(), R.drawable.tebox18);
                    Bitmap touchedBox = BitmapFactory.decodeResource(getResources(), R.drawable.tfbox18);


                    Paint paint = new Paint();
                    paint.setTypeface(Typeface.MONOSPACE);
                    paint.setTextSize(50);
                    paint.setColor(Color.BLACK);

                    // p2 draws the large seconds figure on the end screen, and p3 draws the band
                    // lines and the date text.
                    Paint p2 = new Paint();
                    p2.setTypeface(Typeface.MONOSPACE);
                    p2.setTextSize(150);
                    p2.setColor(Color.WHITE);
                    Paint p3 = new Paint();
                    p3.setTypeface(Typeface.MONOSPACE);
                    p3.setTextSize(60);
                    p3.setColor(Color.WHITE);
                    Paint p4 = new Paint();
                    p4.setTypeface(Typeface.MONOSPACE);
                    p4.setTextSize(20);
                    p4.setColor(Color.WHITE);
                    // The blocks are plain ifs checked in order, so a block that sets a later
                    // state hands control on within the same pass. The first pass goes 0, 5, 50
                    // and 51.
                    if (seqnum == 0){
                        canvas.drawColor(Color.BLACK);
                        seqnum = 5;
                    }
                    if (seqnum == 5){
                        canvas.drawColor(Color.BLACK);
                        beginTime =  System.currentTimeMillis();
                        // tempx grows by tempz once per session, since state 5 is entered only
                        // from state 0.
                        tempx+=tempz;



                        seqnum = 50;
                    }
                    if (seqnum == 50){
                        canvas.drawColor(Color.BLACK);

                        // State 50 reads the next script line. It is the entry point after each
                        // sound code and after each played sound.
                        readRaw(canvas);

                        i=box_num;

                        // The default next state is 51; only the end code 1000 changes that here.
                        seqnum = 51;
                        if (box_num == 1000){seqnum = 4000;}
                        // Each listed code is copied into sound_num, to be played when a later 441
                        // reaches sound_em. For example, 20100 here and a 441 after the next box
                        // make sound_em play R.raw.alif. A code of 20000 or more that is not
                        // listed leaves sound_num as it was.
                        if (box_num == 20100){sound_num =box_num;}
                        if (box_num == 20110){sound_num =box_num;}
                        if (box_num == 20120){sound_num =box_num;}
                        if (box_num == 20130){sound_num =box_num;}
                        if (box_num == 20140){sound_num =box_num;}
                        if (box_num == 20150){sound_num =box_num;}
                        if (box_num == 20160){sound_num =box_num;}
                        if (box_num == 20170){sound_num =box_num;}
                        if (box_num == 20180){sound_num =box_num;}
                        if (box_num == 20190){sound_num =box_num;}
                        if (box_num == 20200){sound_num =box_num;}
                        if (box_num == 20210){sound_num =box_num;}
                        if (box_num == 20220){sound_num =box_num;}
                        if (box_num == 20230){sound_num =box_num;}
                        if (box_num == 20240){sound_num =box_num;}
                        if (box_num == 20250){sound_num =box_num;}
                        if (box_num == 20260){sound_num =box_num;}
                        if (box_num == 20270){sound_num =box_num;}
                        if (box_num == 20280){sound_num =box_num;}
                        if (box_num == 20290){sound_num =box_num;}
                        if (box_num == 20300){sound_num =box_num;}
                        if (box_num == 20310){sound_num =box_num;}
                        if (box_num == 20320){sound_num =box_num;}
                        if (box_num == 20330){sound_num =box_num;}
                        if (box_num == 20340){sound_num =box_num;}
                        if (box_num == 20350){sound_num =box_num;}
                        if (box_num == 20360){sound_num =box_num;}
                        if (box_num == 20370){sound_num =box_num;}
                        if (box_num == 20380){sound_num =box_num;}
                        if (box_num == 20390){sound_num =box_num;}
                        if (box_num == 20400){sound_num =box_num;}
                        if (box_num == 20401){sound_num =box_num;}
                        if (box_num == 20402){sound_num =box_num;}
                        if (box_num == 20403){sound_num =box_num;}
                        if (box_num == 20404){sound_num =box_num;}
                        if (box_num == 20405){sound_num =box_num;}
                        if (box_num == 20406){sound_num =box_num;}
                        if (box_num == 20407){sound_num =box_num;}
                        if (box_num == 20408){sound_num =box_num;}
                        if (box_num == 20409){sound_num =box_num;}
                        if (box_num == 20410){sound_num =box_num;}
                        if (box_num == 20411){sound_num =box_num;}
                        if (box_num == 20412){sound_num =box_num;}
                        if (box_num == 20413){sound_num =box_num;}
                        if (box_num == 20414){sound_num =box_num;}
                        if (box_num == 20415){sound_num =box_num;}
                        if (box_num == 20416){sound_num =box_num;}
                        if (box_num == 20417){sound_num =box_num;}
                        if (box_num == 20418){sound_num =box_num;}
                        if (box_num == 20419){sound_num =box_num;}
                        if (box_num == 20420){sound_num =box_num;}
                        if (box_num == 20430){sound_num =box_num;}
                        if (box_num == 20431){sound_num =box_num;}
                        if (box_num == 20432){sound_num =box_num;}
                        if (box_num == 20433){sound_num =box_num;}
                        if (box_num == 20434){sound_num =box_num;}
                        if (box_num == 20435){sound_num =box_num;}
                        if (box_num == 20436){sound_num =box_num;}
                        if (box_num == 20437){sound_num =box_num;}
                        if (box_num == 20438){sound_num =box_num;}
                        if (box_num == 20442){sound_num =box_num;}
                        if (box_num == 20443){sound_num =box_num;}
                        if (box_num == 20444){sound_num =box_num;}
                    }
                    if (seqnum == 51){
                        canvas.drawColor(Color.BLACK);
                        // Full-screen image drawn at the origin and held for five passes.
                        Bitmap onTheLine = BitmapFactory.decodeResource(getResources(), R.drawable.on_the_line);
                        canvas.drawBitmap(onTheLine, 0, 0, null);

                        // Hold pattern: passes one to four raise thecnt and park seqnum at 1700,
                        // and the 1700 block near the end puts sn2 back, so the same state
                        // repeats. On pass five, thecnt is 5, so it resets to 0, times grows and
                        // the next state begins in that same pass.
                        thecnt++;
                        sn2 = seqnum;
                        if (thecnt < 5){seqnum = 1700;}



                        if (thecnt == 5){


                            times++;

                            thecnt = 0;

                            seqnum = 60;
                        }
                    }
                    if (seqnum == 60){


                        // State 60 reads a line that is expected to be a box number, the first box
                        // after a sound code.
                        readRaw(canvas);

                        // 60 plus 5 gives 65, the default next state.
                        seqnum +=5;


                        if (box_num == 1000){seqnum = 4000;}
                        // The 50 block sits above this one, so state 50 runs on the next pass and
                        // reads yet another line. The code read here therefore never reaches
                        // sound_num.
                        if (box_num >= 20000){seqnum = 50;}
                    }
                    if (seqnum == 65){


                        // big_coord turns box_num into min_x and min_y. A number outside 1 to 225
                        // leaves the previous position.
                        big_coord(canvas);
                        canvas.drawBitmap(box, min_x, min_y, null);
                        thecnt++;
                        sn2 = seqnum;
                        if (thecnt < 5){seqnum = 1700;}



                        if (thecnt == 5){


                            times++;

                            thecnt = 0;

                            seqnum = 70;
                        }
                    }
                    if (seqnum == 70){


                        canvas.drawBitmap(box, min_x, min_y, null);

                            // The pen area runs from 30 pixels left of the corner to 50 right of
                            // it, and the same in y, giving an 80-pixel square. Box 47 at (50,280)
                            // gives x 20 to 100 and y 250 to 330.
                            min_x_pen = min_x - 30;
                            max_x_pen = min_x + 50;
                            min_y_pen = min_y - 30;
                            max_y_pen = min_y + 50;

                        // State 71 runs in this same pass and then keeps drawing the box on every
                        // pass until the hit test passes; there is no pass count while waiting.
                        seqnum ++;

                    }
                    if (seqnum == 71){


                        canvas.drawBitmap(box, min_x, min_y, null);

                    }

                    // a touch inside the pen area around the box counts as a hit
                    if ((seqnum == 71) &&(myx > min_x_pen+myxfix) && (myx < max_x_pen+myxfix) && (myy > min_y_pen) && (myy < max_y_pen)){

                        // For example, box 1 at (10,160) with myxfix 0 gives x -20 to 60 and y 130
                        // to 210. A touch at (40,150) hits, while (60,150) misses because both
                        // bounds are strict; with myxfix 12.5 the x range becomes -7.5 to 72.5, so
                        // (60,150) hits.
                        seqnum = 75;
                    }

                    if (seqnum == 75){
                        // The lit box is shown for five passes using the same hold pattern.
                        canvas.drawBitmap(touchedBox, min_x, min_y, null);
                        thecnt++;
                        sn2 = seqnum;
                        if (thecnt < 5){seqnum = 1700;}



                        if (thecnt == 5){


                            times++;

                            thecnt = 0;

                            seqnum = 80;
                        }

                    }
                    if (seqnum == 80){


                        // The corner is saved before readRaw replaces box_num, so state 85 can
                        // draw from the old box to the new one.
                        xmin = min_x;
                        ymin = min_y;
                        xmax = min_x + 20;
                        ymax = min_y + 20;

                        readRaw(canvas);
                        // The default 85 draws a band to the next box. 441 goes to the sound step,
                        // 0 redoes a box without a band through state 60, 20000 and above returns
                        // to 50, and 1000 ends the drill. These values do not overlap, so the
                        // order of the checks does not change the result.
                        seqnum = 85;
                        if (box_num == 441){seqnum = 2560;}
                        if (box_num == 0){seqnum = 60;}
                        if (box_num >= 20000){seqnum = 50;}
                        if (box_num == 1000){seqnum = 4000;}
                    }

                    if (seqnum == 85){



                        // big_coord moves min_x and min_y to the new box, while xmin and ymin
                        // still hold the previous one.
                        big_coord(canvas);
                        canvas.drawBitmap(box, min_x, min_y, null);
                        // Each line joins a point on the old box to the matching point on the new
                        // one. This first set walks the top edge, x offsets 0 to 19. From box 1 at
                        // (10,160) to box 2 at (50,160), these lines run from (10..29,160) to
                        // (50..69,160).
                        canvas.drawLine(xmin, ymin, min_x, min_y, p3);
                        canvas.drawLine(1 + xmin, ymin, 1 + min_x, min_y, p3);
                        canvas.drawLine(2 + xmin, ymin, 2 + min_x, min_y, p3);
                        canvas.drawLine(3 + xmin, ymin, 3 + min_x, min_y, p3);
                        canvas.drawLine(4 + xmin, ymin, 4 + min_x, min_y, p3);
                        canvas.drawLine(5 + xmin, ymin, 5 + min_x, min_y, p3);
                        canvas.drawLine(6 + xmin, ymin, 6 + min_x, min_y, p3);
                        canvas.drawLine(7 + xmin, ymin, 7 + min_x, min_y, p3);
                        canvas.drawLine(8 + xmin, ymin, 8 + min_x, min_y, p3);
                        canvas.drawLine(9 + xmin, ymin, 9 + min_x, min_y, p3);
                        canvas.drawLine(10 + xmin, ymin, 10 + min_x, min_y, p3);
                        canvas.drawLine(11 + xmin, ymin, 11 + min_x, min_y, p3);
                        canvas.drawLine(12 + xmin, ymin, 12 + min_x, min_y, p3);
                        canvas.drawLine(13 + xmin, ymin, 13 + min_x, min_y, p3);
                        canvas.drawLine(14 + xmin, ymin, 14 + min_x, min_y, p3);
                        canvas.drawLine(15 + xmin, ymin, 15 + min_x, min_y, p3);
                        canvas.drawLine(16 + xmin, ymin, 16 + min_x, min_y, p3);
                        canvas.drawLine(17 + xmin, ymin, 17 + min_x, min_y, p3);
                        canvas.drawLine(18 + xmin, ymin, 18 + min_x, min_y, p3);
                        canvas.drawLine(19 + xmin, ymin, 19 + min_x, min_y, p3);
                        // Second set: the left edge, y offsets 1 to 19, from (xmin, ymin+k) to
                        // (min_x, min_y+k).
                        canvas.drawLine(xmin, 1 + ymin, min_x, 1 + min_y, p3);
                        canvas.drawLine(xmin, 2 + ymin, min_x, 2 + min_y, p3);
                        canvas.drawLine(xmin, 3 + ymin, min_x, 3 + min_y, p3);
                        canvas.drawLine(xmin, 4 + ymin, min_x, 4 + min_y, p3);
                        canvas.drawLine(xmin, 5 + ymin, min_x, 5 + min_y, p3);
                        canvas.drawLine(xmin, 6 + ymin, min_x, 6 + min_y, p3);
                        canvas.drawLine(xmin, 7 + ymin, min_x, 7 + min_y, p3);
                        canvas.drawLine(xmin, 8 + ymin, min_x, 8 + min_y, p3);
                        canvas.drawLine(xmin, 9 + ymin, min_x, 9 + min_y, p3);
                        canvas.drawLine(xmin, 10 + ymin, min_x, 10 + min_y, p3);
                        canvas.drawLine(xmin, 11 + ymin, min_x, 11 + min_y, p3);
                        canvas.drawLine(xmin, 12 + ymin, min_x, 12 + min_y, p3);
                        canvas.drawLine(xmin, 13 + ymin, min_x, 13 + min_y, p3);
                        canvas.drawLine(xmin, 14 + ymin, min_x, 14 + min_y, p3);
                        canvas.drawLine(xmin, 15 + ymin, min_x, 15 + min_y, p3);
                        canvas.drawLine(xmin, 16 + ymin, min_x, 16 + min_y, p3);
                        canvas.drawLine(xmin, 17 + ymin, min_x, 17 + min_y, p3);
                        canvas.drawLine(xmin, 18 + ymin, min_x, 18 + min_y, p3);
                        canvas.drawLine(xmin, 19 + ymin, min_x, 19 + min_y, p3);
                        // Third set: the right edge, y offsets 0 to 18, from the old corner x plus
                        // 20 to the new corner x plus 19. Together the three sets fill the strip
                        // between the two boxes.
                        canvas.drawLine(xmax, ymin, min_x + 19, min_y, p3);
                        canvas.drawLine(xmax, 1 + ymin, min_x + 19, 1 + min_y, p3);
                        canvas.drawLine(xmax, 2 + ymin, min_x + 19, 2 + min_y, p3);
                        canvas.drawLine(xmax, 3 + ymin, min_x + 19, 3 + min_y, p3);
                        canvas.drawLine(xmax, 4 + ymin, min_x + 19, 4 + min_y, p3);
                        canvas.drawLine(xmax, 5 + ymin, min_x + 19, 5 + min_y, p3);
                        canvas.drawLine(xmax, 6 + ymin, min_x + 19, 6 + min_y, p3);
                        canvas.drawLine(xmax, 7 + ymin, min_x + 19, 7 + min_y, p3);
                        canvas.drawLine(xmax, 8 + ymin, min_x + 19, 8 + min_y, p3);
                        canvas.drawLine(xmax, 9 + ymin, min_x + 19, 9 + min_y, p3);
                        canvas.drawLine(xmax, 10 + ymin, min_x + 19, 10 + min_y, p3);
                        canvas.drawLine(xmax, 11 + ymin, min_x + 19, 11 + min_y, p3);
                        canvas.drawLine(xmax, 12 + ymin, min_x + 19, 12 + min_y, p3);
                        canvas.drawLine(xmax, 13 + ymin, min_x + 19, 13 + min_y, p3);
                        canvas.drawLine(xmax, 14 + ymin, min_x + 19, 14 + min_y, p3);
                        canvas.drawLine(xmax, 15 + ymin, min_x + 19, 15 + min_y, p3);
                        canvas.drawLine(xmax, 16 + ymin, min_x + 19, 16 + min_y, p3);
                        canvas.drawLine(xmax, 17 + ymin, min_x + 19, 17 + min_y, p3);
                        canvas.drawLine(xmax, 18 + ymin, min_x + 19, 18 + min_y, p3);


                        // The box is drawn again so it sits on top of the band.
                        canvas.drawBitmap(box, min_x, min_y, null);

                            // The pen area now follows the new box, using the same 80-pixel square
                            // as state 70.
                            min_x_pen = min_x - 30;
                            max_x_pen = min_x + 50;
                            min_y_pen = min_y - 30;
                            max_y_pen = min_y + 50;

                        thecnt++;
                        sn2 = seqnum;
                        if (thecnt < 5){seqnum = 1700;}



                        if (thecnt == 5){


                            times++;

                            thecnt = 0;

                            seqnum = 90;
                        }
                    }
                    // The same strict bounds test as state 71, used for boxes reached through a
                    // band; while it fails, seqnum stays 90 on every pass.
                    if ((seqnum == 90) &&(myx > min_x_pen+myxfix) && (myx < max_x_pen+myxfix) && (myy > min_y_pen) && (myy < max_y_pen)){

                        seqnum = 95;
                    }

                    if (seqnum == 95){
                        canvas.drawBitmap(touchedBox, min_x, min_y, null);
                        thecnt++;
                        sn2 = seqnum;
                        if (thecnt < 5){seqnum = 1700;}



                        if (thecnt == 5){


                            times++;

                            thecnt = 0;

                            seqnum = 96;
                        }

                    }
                    // Same step as state 80, so the drill loops through 85, 90, 95 and 96 until a
                    // control code breaks out.
                    if (seqnum == 96){


                        xmin = min_x;
                        ymin = min_y;
                        xmax = min_x + 20;
                        ymax = min_y + 20;

                        readRaw(canvas);
                        seqnum = 85;
                        if (box_num == 441){seqnum = 2560;}
                        if (box_num == 0){seqnum = 60;}
                        if (box_num >= 20000){seqnum = 50;}
                        if (box_num == 1000){seqnum = 4000;}
                    }
                    if (seqnum == 1700){



                        // Returns a parked state to the one sn2 recorded. No block after this one
                        // matches a held state's value, so the rest of the pass leaves it alone.
                        seqnum = sn2;

                    }
                    // 2550 is forwarded to the sound step in the same pass.
                    if (seqnum == 2550){seqnum = 2560;}
                    if (seqnum == 2560){

                        // Plays the code stored by state 50 and blocks this thread for 800 ms
                        // before the pass ends.
                        sound_em(canvas);
                        // The next pass reads a new line in state 50, which may set another sound
                        // code.
                        seqnum = 50;
                    }

                    if (seqnum == 4000){

                    // The 4000 block runs once; it draws the ending image, then handles the record
                    // files before moving to 4001.
                    canvas.drawBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.endingit_r1), 0, 0, null);

                        // Cleared first so that only a failure in the read just below sets it.
                        oldTimeUnread = 0;
                    try {

                        // fastest is re-parsed after every character, so for "83456" it passes
                        // through 8, 83, 834, 8345 and ends at 83456. Any character that is not a
                        // digit throws, and the catch below sets oldTimeUnread.
                        FileInputStream fis = openFileInput("p1_oldTime.txt");
                        String savedText = "";
                        int ch;
                        while ((ch = fis.read()) != -1) {
                            savedText += (Character.toString((char) ch));
                            routf = savedText;
                            fastest = Long.valueOf(routf);

                        }
                        fis.close();
                    } catch (Exception ex) {
                        oldTimeUnread = 1;

                    }
                        try {

                            // Keeps the stored record's date text in routg, in case the old record
                            // is written back below.
                            FileInputStream fis = openFileInput("p1_oldDate.txt");
                            String savedText = "";
                            int ch;
                            while ((ch = fis.read()) != -1) {
                                savedText += (Character.toString((char) ch));
                                routg = savedText;

                            }
                            fis.close();
                        } catch (Exception ex) {


                        }

                        try {

                            // Reads p1_newStart.txt into begintimes; a failure only logs.
                            FileInputStream fis = openFileInput("p1_newStart.txt");
                            String savedText = "";
                            int ch;
                            while ((ch = fis.read()) != -1) {
                                savedText += (Character.toString((char) ch));
                                begintimes = savedText;


                            }
                            fis.close();
                            Log.d(TAG, "begin file successfully read");
                        } catch (Exception ex) {
                            Log.e(TAG, "Error reading begin file:");
                        }
                    // For example, beginTime 1000000 and a current time of 1083456 give 83456 ms,
                    // shown later as 83.456 seconds.
                    timeDiff = System.currentTimeMillis() - beginTime;

                    Log.d(TAG, "qqqqqqqqqqqqqqqqqqqqqqqq"+timeDiff);
                    routh =Long.toString(timeDiff );
                        // The new time is always written here first; the blocks below decide
                        // whether the old record goes back. MODE_PRIVATE replaces the file's
                        // contents.
                        try (FileOutputStream fos = openFileOutput("p1_oldTime.txt", Context.MODE_PRIVATE)) {
                            fos.write(routh.getBytes());
                            Log.d(TAG, "File successfully saved");
                        } catch (Exception ex) {
                            Log.e(TAG, "Still error saving file:");
                        }
                        // Calendar.MONTH counts from 0, which is why mon+1 is used wherever the
                        // month is shown or saved.
                        c = Calendar.getInstance();
                        h = c.get(Calendar.HOUR_OF_DAY);
                        m = c.get(Calendar.MINUTE);
                        yr = c.get(Calendar.YEAR);
                        mon = c.get(Calendar.MONTH);
                        dy = c.get(Calendar.DAY_OF_MONTH);
                        sec = c.get(Calendar.SECOND);
                        canvas.drawText( (mon+1)  +"/" + dy + "/" + yr  +  " " + h + ":" + m + ":"+ sec, 110, 460, p3);

                        try {
                            hi = Integer.toString(h);
                            mi = Integer.toString(m);
                            yri = Integer.toString(yr);
                            moni = Integer.toString(mon+1);
                            dyi = Integer.toString(dy);
                            seci = Integer.toString(sec);
                            // Fields are not zero-padded, so nine minutes past the hour appears as
                            // 9, not 09.
                            routi = moni +"/" + dyi + "/" + yri  +  " " + hi + ":" + mi + ":"+ seci;

                            // The new run's date is written unconditionally, paired with the time
                            // written above.
                            try (FileOutputStream fos = openFileOutput("p1_oldDate.txt", Context.MODE_PRIVATE)) {
                                fos.write(routi.getBytes());
                            }
                            Log.d(TAG, "mmmmmmmmmmmmmmmmmmmmmm"+routi);
                            Log.d(TAG, "old time File successfully saved");
                        } catch (Exception ex) {
                            Log.e(TAG, "Still error saving old time file:");
                        }

                        try {

                            // The stored run count is read, and the count of this run replaces the
                            // times value built up during the drill.
                            FileInputStream fis = openFileInput("p1_times.txt");
                            String savedText = "";
                            int ch;
                            while ((ch = fis.read()) != -1) {
                                savedText += (Character.toString((char) ch));
                                routimes = savedText;


                            }
                            fis.close();
                            Log.d(TAG, "old count file successfully read"+routimes);
                            // For example, a stored 4 becomes 5.
                            times = Long.valueOf(routimes);
                            times++;
                        } catch (Exception ex) {
                            Log.e(TAG, "Error reading old timefile:"+routimes);
                            // A missing file or text that is not a number makes this run the
                            // first.
                            times =1;
                        }

                        // The count text is rebuilt inside the try so the file always receives the
                        // value chosen above.
                        try (FileOutputStream fos = openFileOutput("p1_times.txt", Context.MODE_PRIVATE)) {

                            routimes = Long.toString(times);
                            fos.write(routimes.getBytes());
                            Log.d(TAG, "countFile successfully saved");
                        } catch (Exception ex) {
                            Log.e(TAG, "Still error count file:");
                        }
                        // For example, with a stored 70000 and this run at 83456, the old 70000
                        // and its date are written back. With this run at 65000, the new time
                        // stays.
                        // With no stored record text there is nothing to write back.
                        if (fastest< timeDiff && routf != null){


                        // Writes back the old time text and, below, the old date text, undoing the
                        // two writes made earlier in this block.
                        try (FileOutputStream fos = openFileOutput("p1_oldTime.txt", Context.MODE_PRIVATE)) {
                            fos.write(routf.getBytes());
                            Log.d(TAG, "File successfully saved");
                        } catch (Exception ex) {
                            Log.e(TAG, "Still error saving file:");
                        }
                            try (FileOutputStream fos = openFileOutput("p1_oldDate.txt", Context.MODE_PRIVATE)) {
                                fos.write(routg.getBytes());
                                Log.d(TAG, "mmmmmmmmmmmmmmmmmmmmmm"+routi);
                                Log.d(TAG, "old time File successfully saved");
                            } catch (Exception ex) {
                                Log.e(TAG, "Still error saving old time file:");
                            }
                        }
                    // fastest stays 0 when the record file exists but is empty, because the read
                    // loop never runs, or when it holds 0. A stored 0 is written back above, but
                    // this block runs afterwards and stores the new run.
                    if (fastest==0){

                        // A missing record file also leaves fastest at 0, so in that case this
                        // block and the one below both write the new run.
                        try (FileOutputStream fos = openFileOutput("p1_oldTime.txt", Context.MODE_PRIVATE)) {
                            fos.write(routh.getBytes());
                            Log.d(TAG, "File successfully saved");
                        } catch (Exception ex) {
                            Log.e(TAG, "Still error saving file:");
                        }
                        try (FileOutputStream fos = openFileOutput("p1_oldDate.txt", Context.MODE_PRIVATE)) {
                            fos.write(routi .getBytes());
                            Log.d(TAG, "mmmmmmmmmmmmmmmmmmmmmm"+routi);
                            Log.d(TAG, "old time File successfully saved");
                        } catch (Exception ex) {
                            Log.e(TAG, "Still error saving old time file:");
                        }
                    }
                    // oldTimeUnread is 1 when reading the record threw, for example because the file
                    // is missing or holds a character that is not a digit. The new run is then
                    // stored as the record.
                    if (oldTimeUnread ==1){
                        // This block runs last, so when it applies its write is the one that
                        // stays. Stored text 83456x leaves fastest at 83456 and routf at the full
                        // text; the restore above may write that back, and this block then
                        // replaces it with the new run.
                        try (FileOutputStream fos = openFileOutput("p1_oldTime.txt", Context.MODE_PRIVATE)) {
                            fos.write(routh.getBytes());
                            Log.d(TAG, "File successfully saved");
                        } catch (Exception ex) {
                            Log.e(TAG, "Still error saving file:");
                        }
                        try (FileOutputStream fos = openFileOutput("p1_oldDate.txt", Context.MODE_PRIVATE)) {
                            fos.write(routi .getBytes());
                            Log.d(TAG, "mmmmmmmmmmmmmmmmmmmmmm"+routi);
                            Log.d(TAG, "old time File successfully saved");
                        } catch (Exception ex) {
                            Log.e(TAG, "Still error saving old time file:");
                        }
                    }


                    // Moving to 4001 makes the 4000 work run once. The 4001 block below runs in
                    // this same pass and on every later pass.
                    seqnum = seqnum+1;}

                    if (seqnum == 4001){

                        // The end screen is redrawn on every pass from the values kept in the
                        // fields.
                        Bitmap endingit_r1 = BitmapFactory.decodeResource(getResources(), R.drawable.endingit_r1);
                        canvas.drawColor(Color.BLACK);
                        canvas.drawBitmap(endingit_r1, 0, 0, null);
                    // timeDiff divided by 1000.0f shows seconds with the milliseconds after the
                    // point, so 83456 prints as 83.456.
                    canvas.drawText( "" + timeDiff / 1000.0f, 5, 550, p2);
                        canvas.drawText( " seconds", 140, 590, p3);
                        // The date shown uses the time fields captured in state 4000.
                        canvas.drawText( (mon+1)  +"/" + dy + "/" + yr  +  " " + h + ":" + m + ":"+ sec, 0, 710, p3);


                    }
                    // On the end screen, a touch with x above 235 and y below 38 opens the menu,
                    // finishes the activity and ends the process.
                    if (seqnum == 4001 && myx > 235  && myy < 38){

                        startActivity(new Intent(p1_SurfaceViewTest1.this, SurfaceMenu.class));


                        finish();
                        System.exit(0);

                    }

                    // Posts everything drawn in this pass and releases the canvas lock taken at
                    // its start.
                    holder.unlockCanvasAndPost(canvas);

                }
            }
            // reads the raw sequence file up to the next line and stores that number in box_num
            public void readRaw(Canvas canvas){

                // The nth call opens the script again and reads n lines from the top, so the third
                // call reads three lines and returns the third. The cost of each call grows with
                // the script position.
                tempcnt = 0;

                newtempcnt++;

                // A fresh stream is opened on each call, because earlier calls closed theirs.
                InputStream inputStream = getResources().openRawResource(R.raw.maina);
                InputStreamReader inputreader = new InputStreamReader(inputStream);
                BufferedReader buffreader = new BufferedReader(inputreader,9192);



                try {
                    do {
                        // tempcnt counts lines read in this call, and the loop stops when it
                        // reaches newtempcnt.
                        tempcnt++;

                        line = buffreader.readLine();
                        // Every line up to the target is parsed, so each must be a plain decimal
                        // integer; Long.valueOf throws NumberFormatException for anything else.
                        // The script needs its 1000 end code before it runs out of lines.
                        box_num =  Long.valueOf(line);

                    } while (newtempcnt != tempcnt);


                    inputreader.close();
                    inputStream.close();
                    buffreader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }




            }
            /**
             * Each call plays the stored code's sound on a new MediaPlayer. A code not in this
             * list plays nothing, but the wait below still happens.
             */
            public void sound_em(Canvas canvas){


                // Compares the stored code against each listed value and plays the matching raw
                // sound, for example 20401 plays R.raw.one.
                if (sound_num == 20100){ play(R.raw.alif);}
                if (sound_num == 20110){ play(R.raw.baa);}
                if (sound_num == 20120){ play(R.raw.taa);}
                if (sound_num == 20130){ play(R.raw.tha);}
                if (sound_num == 20140){ play(R.raw.jeem);}
                if (sound_num == 20150){ play(R.raw.hha);}
                if (sound_num == 20160){ play(R.raw.kha);}
                if (sound_num == 20170){ play(R.raw.daal);}
                if (sound_num == 20180){ play(R.raw.dhaal);}
                if (sound_num == 20190){ play(R.raw.ra);}
                if (sound_num == 20200){ play(R.raw.zay);}
                if (sound_num == 20210){ play(R.raw.seen);}
                if (sound_num == 20220){ play(R.raw.sheen);}
                if (sound_num == 20230){ play(R.raw.saad);}
                if (sound_num == 20240){ play(R.raw.daad);}
                if (sound_num == 20250){ play(R.raw.taa);}
                if (sound_num == 20260){ play(R.raw.dhaa);}
                if (sound_num == 20270){ play(R.raw.ain);}
                if (sound_num == 20280){ play(R.raw.ghain);}
                if (sound_num == 20290){ play(R.raw.faah);}
                if (sound_num == 20300){ play(R.raw.qaaf);}
                if (sound_num == 20310){ play(R.raw.kaaf);}
                if (sound_num == 20320){ play(R.raw.laam);}
                if (sound_num == 20330){ play(R.raw.meem);}
                if (sound_num == 20340){ play(R.raw.noon);}
                if (sound_num == 20350){ play(R.raw.haa1);}
                if (sound_num == 20360){ play(R.raw.waaw);}
                if (sound_num == 20370){ play(R.raw.yaah);}
                if (sound_num == 20380){ play(R.raw.hamza);}
                if (sound_num == 20390){ play(R.raw.majrun);}
                if (sound_num == 20400){ play(R.raw.mansub);}
                if (sound_num == 20401){ play(R.raw.one);}
                if (sound_num == 20402){ play(R.raw.two);}
                if (sound_num == 20403){ play(R.raw.three);}
                if (sound_num == 20404){ play(R.raw.four);}
                if (sound_num == 20405){ play(R.raw.five);}
                if (sound_num == 20406){ play(R.raw.six);}
                if (sound_num == 20407){ play(R.raw.seven);}
                if (sound_num == 20408){ play(R.raw.eight);}
                if (sound_num == 20409){ play(R.raw.nine);}
                if (sound_num == 20410){ play(R.raw.zero);}
                if (sound_num == 20411){ play(R.raw.zero1);}
                if (sound_num == 20412){ play(R.raw.one1);}
                if (sound_num == 20413){ play(R.raw.two1);}
                if (sound_num == 20414){ play(R.raw.three1);}
                if (sound_num == 20415){ play(R.raw.four1);}
                if (sound_num == 20416){ play(R.raw.five1);}
                if (sound_num == 20417){ play(R.raw.six1);}
                if (sound_num == 20418){ play(R.raw.seven1);}
                if (sound_num == 20419){ play(R.raw.eight1);}
                if (sound_num == 20420){ play(R.raw.nine1);}
                if (sound_num == 20430){ play(R.raw.fatah);}
                if (sound_num == 20431){ play(R.raw.kasra);}
                if (sound_num == 20432){ play(R.raw.damma);}
                if (sound_num == 20433){ play(R.raw.kanjariyah);}
                if (sound_num == 20434){ play(R.raw.maddah);}
                if (sound_num == 20435){ play(R.raw.wasla);}
                if (sound_num == 20436){ play(R.raw.sukun);}
                if (sound_num == 20437){ play(R.raw.tanwin);}
                if (sound_num == 20438){ play(R.raw.un);}
                if (sound_num == 20442){ play(R.raw.in);}
                if (sound_num == 20443){ play(R.raw.an);}
                if (sound_num == 20444){ play(R.raw.shaddan);}





                // Cleared so a later 441 with no new sound code plays nothing.
                sound_num = 0;
                // Holds the render thread for 800 ms while the sound plays.
                draw6(canvas);
            }
            // The player is released once its sound has played, so players do not pile up.
            public void play(int sound){
                // Each call makes its own player, so a new sound can start while an earlier one is
                // still playing.
                MediaPlayer player = MediaPlayer.create(getContext(),sound);
                player.setOnCompletionListener(MediaPlayer::release);
                // start returns at once, and playback goes on in the background while draw6 waits.
                player.start();
            }
            /**
             * Adding 6760 and then subtracting it leaves box_num as it was, so 5 becomes 6765 and
             * then 5 again.
             */
            public void print_em(Canvas canvas){


                Paint paint = new Paint();
                paint.setTypeface(Typeface.MONOSPACE);

                paint.setTextSize(15);
                paint.setColor(Color.WHITE);
                box_num=box_num+6760;
                box_num=box_num-6760;
            }
            // maps a box number to its screen position on the 15-column grid
            public void big_coord(Canvas canvas){

                // The position follows x = 10 + 40*((n-1)%15) and y = 160 + 40*((n-1)/15). For n =
                // 47, 46 % 15 is 1 and 46 / 15 is 3, giving (50,280); for n = 225 the result is
                // (570,720). Numbers outside 1 to 225 match no line and leave min_x and min_y
                // unchanged.
                if (box_num == 1){min_x = 10; min_y = 160;}
                if (box_num == 2){min_x = 50; min_y = 160;}
                if (box_num == 3){min_x = 90; min_y = 160;}
                if (box_num == 4){min_x = 130; min_y = 160;}
                if (box_num == 5){min_x = 170; min_y = 160;}
                if (box_num == 6){min_x = 210; min_y = 160;}
                if (box_num == 7){min_x = 250; min_y = 160;}
                if (box_num == 8){min_x = 290; min_y = 160;}
                if (box_num == 9){min_x = 330; min_y = 160;}
                if (box_num == 10){min_x = 370; min_y = 160;}
                if (box_num == 11){min_x = 410; min_y = 160;}
                if (box_num == 12){min_x = 450; min_y = 160;}
                if (box_num == 13){min_x = 490; min_y = 160;}
                if (box_num == 14){min_x = 530; min_y = 160;}
                if (box_num == 15){min_x = 570; min_y = 160;}
                if (box_num == 16){min_x = 10; min_y = 200;}
                if (box_num == 17){min_x = 50; min_y = 200;}
                if (box_num == 18){min_x = 90; min_y = 200;}
                if (box_num == 19){min_x = 130; min_y = 200;}
                if (box_num == 20){min_x = 170; min_y = 200;}
                if (box_num == 21){min_x = 210; min_y = 200;}
                if (box_num == 22){min_x = 250; min_y = 200;}
                if (box_num == 23){min_x = 290; min_y = 200;}
                if (box_num == 24){min_x = 330; min_y = 200;}
                if (box_num == 25){min_x = 370; min_y = 200;}
                if (box_num == 26){min_x = 410; min_y = 200;}
                if (box_num == 27){min_x = 450; min_y = 200;}
                if (box_num == 28){min_x = 490; min_y = 200;}
                if (box_num == 29){min_x = 530; min_y = 200;}
                if (box_num == 30){min_x = 570; min_y = 200;}
                if (box_num == 31){min_x = 10; min_y = 240;}
                if (box_num == 32){min_x = 50; min_y = 240;}
                if (box_num == 33){min_x = 90; min_y = 240;}
                if (box_num == 34){min_x = 130; min_y = 240;}
                if (box_num == 35){min_x = 170; min_y = 240;}
                if (box_num == 36){min_x = 210; min_y = 240;}
                if (box_num == 37){min_x = 250; min_y = 240;}
                if (box_num == 38){min_x = 290; min_y = 240;}
                if (box_num == 39){min_x = 330; min_y = 240;}
                if (box_num == 40){min_x = 370; min_y = 240;}
                if (box_num == 41){min_x = 410; min_y = 240;}
                if (box_num == 42){min_x = 450; min_y = 240;}
                if (box_num == 43){min_x = 490; min_y = 240;}
                if (box_num == 44){min_x = 530; min_y = 240;}
                if (box_num == 45){min_x = 570; min_y = 240;}
                if (box_num == 46){min_x = 10; min_y = 280;}
                if (box_num == 47){min_x = 50; min_y = 280;}
                if (box_num == 48){min_x = 90; min_y = 280;}
                if (box_num == 49){min_x = 130; min_y = 280;}
                if (box_num == 50){min_x = 170; min_y = 280;}
                if (box_num == 51){min_x = 210; min_y = 280;}
                if (box_num == 52){min_x = 250; min_y = 280;}
                if (box_num == 53){min_x = 290; min_y = 280;}
                if (box_num == 54){min_x = 330; min_y = 280;}
                if (box_num == 55){min_x = 370; min_y = 280;}
                if (box_num == 56){min_x = 410; min_y = 280;}
                if (box_num == 57){min_x = 450; min_y = 280;}
                if (box_num == 58){min_x = 490; min_y = 280;}
                if (box_num == 59){min_x = 530; min_y = 280;}
                if (box_num == 60){min_x = 570; min_y = 280;}
                if (box_num == 61){min_x = 10; min_y = 320;}
                if (box_num == 62){min_x = 50; min_y = 320;}
                if (box_num == 63){min_x = 90; min_y = 320;}
                if (box_num == 64){min_x = 130; min_y = 320;}
                if (box_num == 65){min_x = 170; min_y = 320;}
                if (box_num == 66){min_x = 210; min_y = 320;}
                if (box_num == 67){min_x = 250; min_y = 320;}
                if (box_num == 68){min_x = 290; min_y = 320;}
                if (box_num == 69){min_x = 330; min_y = 320;}
                if (box_num == 70){min_x = 370; min_y = 320;}
                if (box_num == 71){min_x = 410; min_y = 320;}
                if (box_num == 72){min_x = 450; min_y = 320;}
                if (box_num == 73){min_x = 490; min_y = 320;}
                if (box_num == 74){min_x = 530; min_y = 320;}
                if (box_num == 75){min_x = 570; min_y = 320;}
                if (box_num == 76){min_x = 10; min_y = 360;}
                if (box_num == 77){min_x = 50; min_y = 360;}
                if (box_num == 78){min_x = 90; min_y = 360;}
                if (box_num == 79){min_x = 130; min_y = 360;}
                if (box_num == 80){min_x = 170; min_y = 360;}
                if (box_num == 81){min_x = 210; min_y = 360;}
                if (box_num == 82){min_x = 250; min_y = 360;}
                if (box_num == 83){min_x = 290; min_y = 360;}
                if (box_num == 84){min_x = 330; min_y = 360;}
                if (box_num == 85){min_x = 370; min_y = 360;}
                if (box_num == 86){min_x = 410; min_y = 360;}
                if (box_num == 87){min_x = 450; min_y = 360;}
                if (box_num == 88){min_x = 490; min_y = 360;}
                if (box_num == 89){min_x = 530; min_y = 360;}
                if (box_num == 90){min_x = 570; min_y = 360;}
                if (box_num == 91){min_x = 10; min_y = 400;}
                if (box_num == 92){min_x = 50; min_y = 400;}
                if (box_num == 93){min_x = 90; min_y = 400;}
                if (box_num == 94){min_x = 130; min_y = 400;}
                if (box_num == 95){min_x = 170; min_y = 400;}
                if (box_num == 96){min_x = 210; min_y = 400;}
                if (box_num == 97){min_x = 250; min_y = 400;}
                if (box_num == 98){min_x = 290; min_y = 400;}
                if (box_num == 99){min_x = 330; min_y = 400;}
                if (box_num == 100){min_x = 370; min_y = 400;}
                if (box_num == 101){min_x = 410; min_y = 400;}
                if (box_num == 102){min_x = 450; min_y = 400;}
                if (box_num == 103){min_x = 490; min_y = 400;}
                if (box_num == 104){min_x = 530; min_y = 400;}
                if (box_num == 105){min_x = 570; min_y = 400;}
                if (box_num == 106){min_x = 10; min_y = 440;}
                if (box_num == 107){min_x = 50; min_y = 440;}
                if (box_num == 108){min_x = 90; min_y = 440;}
                if (box_num == 109){min_x = 130; min_y = 440;}
                if (box_num == 110){min_x = 170; min_y = 440;}
                if (box_num == 111){min_x = 210; min_y = 440;}
                if (box_num == 112){min_x = 250; min_y = 440;}
                if (box_num == 113){min_x = 290; min_y = 440;}
                if (box_num == 114){min_x = 330; min_y = 440;}
                if (box_num == 115){min_x = 370; min_y = 440;}
                if (box_num == 116){min_x = 410; min_y = 440;}
                if (box_num == 117){min_x = 450; min_y = 440;}
                if (box_num == 118){min_x = 490; min_y = 440;}
                if (box_num == 119){min_x = 530; min_y = 440;}
                if (box_num == 120){min_x = 570; min_y = 440;}
                if (box_num == 121){min_x = 10; min_y = 480;}
                if (box_num == 122){min_x = 50; min_y = 480;}
                if (box_num == 123){min_x = 90; min_y = 480;}
                if (box_num == 124){min_x = 130; min_y = 480;}
                if (box_num == 125){min_x = 170; min_y = 480;}
                if (box_num == 126){min_x = 210; min_y = 480;}
                if (box_num == 127){min_x = 250; min_y = 480;}
                if (box_num == 128){min_x = 290; min_y = 480;}
                if (box_num == 129){min_x = 330; min_y = 480;}
                if (box_num == 130){min_x = 370; min_y = 480;}
                if (box_num == 131){min_x = 410; min_y = 480;}
                if (box_num == 132){min_x = 450; min_y = 480;}
                if (box_num == 133){min_x = 490; min_y = 480;}
                if (box_num == 134){min_x = 530; min_y = 480;}
                if (box_num == 135){min_x = 570; min_y = 480;}
                if (box_num == 136){min_x = 10; min_y = 520;}
                if (box_num == 137){min_x = 50; min_y = 520;}
                if (box_num == 138){min_x = 90; min_y = 520;}
                if (box_num == 139){min_x = 130; min_y = 520;}
                if (box_num == 140){min_x = 170; min_y = 520;}
                if (box_num == 141){min_x = 210; min_y = 520;}
                if (box_num == 142){min_x = 250; min_y = 520;}
                if (box_num == 143){min_x = 290; min_y = 520;}
                if (box_num == 144){min_x = 330; min_y = 520;}
                if (box_num == 145){min_x = 370; min_y = 520;}
                if (box_num == 146){min_x = 410; min_y = 520;}
                if (box_num == 147){min_x = 450; min_y = 520;}
                if (box_num == 148){min_x = 490; min_y = 520;}
                if (box_num == 149){min_x = 530; min_y = 520;}
                if (box_num == 150){min_x = 570; min_y = 520;}
                if (box_num == 151){min_x = 10; min_y = 560;}
                if (box_num == 152){min_x = 50; min_y = 560;}
                if (box_num == 153){min_x = 90; min_y = 560;}
                if (box_num == 154){min_x = 130; min_y = 560;}
                if (box_num == 155){min_x = 170; min_y = 560;}
                if (box_num == 156){min_x = 210; min_y = 560;}
                if (box_num == 157){min_x = 250; min_y = 560;}
                if (box_num == 158){min_x = 290; min_y = 560;}
                if (box_num == 159){min_x = 330; min_y = 560;}
                if (box_num == 160){min_x = 370; min_y = 560;}
                if (box_num == 161){min_x = 410; min_y = 560;}
                if (box_num == 162){min_x = 450; min_y = 560;}
                if (box_num == 163){min_x = 490; min_y = 560;}
                if (box_num == 164){min_x = 530; min_y = 560;}
                if (box_num == 165){min_x = 570; min_y = 560;}
                if (box_num == 166){min_x = 10; min_y = 600;}
                if (box_num == 167){min_x = 50; min_y = 600;}
                if (box_num == 168){min_x = 90; min_y = 600;}
                if (box_num == 169){min_x = 130; min_y = 600;}
                if (box_num == 170){min_x = 170; min_y = 600;}
                if (box_num == 171){min_x = 210; min_y = 600;}
                if (box_num == 172){min_x = 250; min_y = 600;}
                if (box_num == 173){min_x = 290; min_y = 600;}
                if (box_num == 174){min_x = 330; min_y = 600;}
                if (box_num == 175){min_x = 370; min_y = 600;}
                if (box_num == 176){min_x = 410; min_y = 600;}
                if (box_num == 177){min_x = 450; min_y = 600;}
                if (box_num == 178){min_x = 490; min_y = 600;}
                if (box_num == 179){min_x = 530; min_y = 600;}
                if (box_num == 180){min_x = 570; min_y = 600;}
                if (box_num == 181){min_x = 10; min_y = 640;}
                if (box_num == 182){min_x = 50; min_y = 640;}
                if (box_num == 183){min_x = 90; min_y = 640;}
                if (box_num == 184){min_x = 130; min_y = 640;}
                if (box_num == 185){min_x = 170; min_y = 640;}
                if (box_num == 186){min_x = 210; min_y = 640;}
                if (box_num == 187){min_x = 250; min_y = 640;}
                if (box_num == 188){min_x = 290; min_y = 640;}
                if (box_num == 189){min_x = 330; min_y = 640;}
                if (box_num == 190){min_x = 370; min_y = 640;}
                if (box_num == 191){min_x = 410; min_y = 640;}
                if (box_num == 192){min_x = 450; min_y = 640;}
                if (box_num == 193){min_x = 490; min_y = 640;}
                if (box_num == 194){min_x = 530; min_y = 640;}
                if (box_num == 195){min_x = 570; min_y = 640;}
                if (box_num == 196){min_x = 10; min_y = 680;}
                if (box_num == 197){min_x = 50; min_y = 680;}
                if (box_num == 198){min_x = 90; min_y = 680;}
                if (box_num == 199){min_x = 130; min_y = 680;}
                if (box_num == 200){min_x = 170; min_y = 680;}
                if (box_num == 201){min_x = 210; min_y = 680;}
                if (box_num == 202){min_x = 250; min_y = 680;}
                if (box_num == 203){min_x = 290; min_y = 680;}
                if (box_num == 204){min_x = 330; min_y = 680;}
                if (box_num == 205){min_x = 370; min_y = 680;}
                if (box_num == 206){min_x = 410; min_y = 680;}
                if (box_num == 207){min_x = 450; min_y = 680;}
                if (box_num == 208){min_x = 490; min_y = 680;}
                if (box_num == 209){min_x = 530; min_y = 680;}
                if (box_num == 210){min_x = 570; min_y = 680;}
                if (box_num == 211){min_x = 10; min_y = 720;}
                if (box_num == 212){min_x = 50; min_y = 720;}
                if (box_num == 213){min_x = 90; min_y = 720;}
                if (box_num == 214){min_x = 130; min_y = 720;}
                if (box_num == 215){min_x = 170; min_y = 720;}
                if (box_num == 216){min_x = 210; min_y = 720;}
                if (box_num == 217){min_x = 250; min_y = 720;}
                if (box_num == 218){min_x = 290; min_y = 720;}
                if (box_num == 219){min_x = 330; min_y = 720;}
                if (box_num == 220){min_x = 370; min_y = 720;}
                if (box_num == 221){min_x = 410; min_y = 720;}
                if (box_num == 222){min_x = 450; min_y = 720;}
                if (box_num == 223){min_x = 490; min_y = 720;}
                if (box_num == 224){min_x = 530; min_y = 720;}
                if (box_num == 225){min_x = 570; min_y = 720;}

            }
            /**
             * Sets a position for boxes 1 and 225 only; any other number leaves min_x and min_y
             * unchanged.
             */
            public void tiny_coord(Canvas canvas){

                if (box_num == 1){min_x = 1; min_y = 80;}

                if (box_num == 225){min_x = 29; min_y = 108;}
            }
            // busy-waits for 800 ms so the sound can play
            public void draw6(Canvas canvas){

                     // The wait runs on the render thread while the canvas is locked, so the
                     // screen keeps its previous frame. Touches are still stored by onTouchEvent
                     // on the UI thread, and the next hit test sees the latest one.
                     beginTime2 =  System.currentTimeMillis();
                    while(System.currentTimeMillis()-beginTime2<800);



            }


            /**
             * Called from the activity's onPause, which comes after onResume, so renderThread has
             * been started. Every branch here ends in System.exit.
             */
            public void pause() {
                // When the activity is already finishing, as after the menu taps, the process ends
                // here without waiting for the render thread.
                if (isFinishing()) {
                    finish();
                    System.exit(0);
                }
                // The loop in run sees false at its next check and returns.
                running = false;
                while (true) {
                    try {
                        // join waits until run returns, which happens after the current pass
                        // finishes, including any 800 ms sound wait.
                        renderThread.join();

                        finish();
                        System.exit(0);
                        break;
                    } catch (InterruptedException e) {
                        // An interrupted join also ends the process, so the loop body never runs a
                        // second time.
                        finish();
                        System.exit(0);
                    }


                }


            }
        }
}

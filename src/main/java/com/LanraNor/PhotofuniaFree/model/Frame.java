/*
 * Models one photo slot of a layout: its rectangle, optional mask, chosen image path and the
 * bitmap loaded for it. A caller sets imagePath, reqWidth and reqHeight, and an ImageView through
 * setDetails, then calls fetchBitmap. That method decodes the image off the main thread and, back
 * on the main thread, marks the frame set and fires the callback. The mask bitmap is loaded on
 * first request and cached. Bitmaps, views and the task are transient, so field-based
 * serialization keeps only geometry, paths and flags.
 */
package com.LanraNor.PhotofuniaFree.model;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.LanraNor.PhotofuniaFree.utility.ICallBack;
import com.LanraNor.PhotofuniaFree.utility.ImageUtility;

public class Frame implements LayoutObject {

    public Float x;

    public Float y;
    public Float width;
    public Float height;
    /**
     * The constructors without explicit path sizes set these to width and height.
     */
    public Float widthPath;
    public Float heightPath;
    public Boolean isBlur;
    public String maskImagePath;
    public boolean isEdited;
    public transient Bitmap bitmap, bitmapTemp;
    public transient AsyncTask<String, Void, Bitmap> asyncTask;
    /**
     * Target size handed to the decoder in fetchBitmap; it must be set before that call.
     */
    public int reqHeight;
    public int preImageForCapture;
    public int reqWidth;
    public transient ImageView imageView;
    public transient View selectorView;

    public boolean isSet;

    public transient Bitmap maskImageBitmap;
    /**
     * Returns the cached mask after the first successful load, whatever resources later calls pass
     * in. A path made only of digits is parsed as a resource id and decoded from resources; any
     * other path is loaded from storage through ImageUtility, which handles EXIF rotation. Expects
     * maskImagePath to be set.
     */
    public Bitmap getMaskBitmap(Resources resources){
        if (maskImageBitmap == null){
            if ((TextUtils.isDigitsOnly(maskImagePath))){
                maskImageBitmap = BitmapFactory.decodeResource(resources
                        , Integer.parseInt(maskImagePath));
            }else {
                maskImageBitmap = ImageUtility.getInstance().checkExifAndManageRotation(maskImagePath);
            }
        }
        return maskImageBitmap;
    }

    /**
     * Delegates with isBlur false and no mask or path, then records preImageForCapture, which no
     * other constructor sets.
     */
    public Frame(float x, float y, float width, float height,int preImageForCapture){
        this(x, y, width, height, false, null, null);
        this.preImageForCapture = preImageForCapture;
    }


    public Frame(float x, float y, float width, float height, boolean isBlur, String maskImagePath) {
        this(x, y, width, height, isBlur, maskImagePath, null);
    }

    /**
     * Makes widthPath and heightPath equal to width and height.
     */
    public Frame(float x, float y, float width, float height, boolean isBlur, String maskImagePath, String path) {
        this(x, y, width, height, width, height, isBlur, maskImagePath, path);
    }

    public Frame(float x, float y, float width, float height, float widthPath, float heightPath, boolean isBlur, String maskImagePath, String path) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.widthPath = widthPath;
        this.heightPath = heightPath;
        this.isBlur = isBlur;
        this.maskImagePath = maskImagePath;
        this.path = path;
    }

    public String path;
    public String imagePath;


    /**
     * Copies geometry, mask path, flags, request size and imagePath. widthPath, heightPath, path,
     * preImageForCapture, the views, the task and the cached mask keep their defaults. A live
     * source bitmap is duplicated, and bitmapTemp points at that same copy; a recycled or null
     * source leaves both bitmap fields null.
     */
    public Frame(Frame frame) {
        this.x = frame.x;
        this.y = frame.y;
        this.width = frame.width;
        this.height = frame.height;
        this.isBlur = frame.isBlur;
        this.maskImagePath = frame.maskImagePath;
        this.isEdited = frame.isEdited;
        this.reqWidth = frame.reqWidth;
        this.reqHeight = frame.reqHeight;
        this.imagePath = frame.imagePath;
        if (frame.bitmap!=null && !frame.bitmap.isRecycled()){
            this.bitmap = Bitmap.createBitmap(frame.bitmap);
            this.bitmapTemp = this.bitmap;
        }
    }

    public Frame (){

    }

    public void setDetails(String imagePath, ImageView imageView) {
        this.imagePath = imagePath;
        this.imageView = imageView;
    }
    public void setDetails(String imagePath, ImageView imageView, View select) {
        this.imagePath = imagePath;
        this.imageView = imageView;
        this.selectorView = select;
    }

    /**
     * Each call replaces asyncTask with a new task. The decoded bitmap is written to this.bitmap
     * from the background thread before onPostExecute runs. If imageView is null at that point,
     * the method returns without setting isSet or calling the callback. Otherwise onComplete
     * receives null, not the bitmap.
     */
    public synchronized void fetchBitmap(ProgressBar progressBar, final ICallBack imagesSet) {
        asyncTask = new AsyncTask<String, Void, Bitmap>() {
            @Override
            protected void onPreExecute() {
            }

            @Override
            protected Bitmap doInBackground(String... params) {
                Frame.this.bitmap = ImageUtility.getInstance().getExactSizeBitmap(imagePath, reqWidth, reqHeight);
                return Frame.this.bitmap;
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                if (imageView == null) return;

                isSet = true;
                imagesSet.onComplete(null);

                finishAsyncTask();
            }
        };

        // The execute arguments are never read, because doInBackground takes its inputs from the
        // frame's fields.
        asyncTask.execute(null, null);
    }

    /**
     * Called once the task has finished, so cancelling it changes nothing; the step that matters
     * is dropping the reference so a later fetchBitmap starts clean.
     */
    void finishAsyncTask() {
        if (asyncTask != null) {
            asyncTask.cancel(true);
            asyncTask = null;
        }
    }
}

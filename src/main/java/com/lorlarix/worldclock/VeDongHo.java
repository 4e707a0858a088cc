/*
 * Draws an analog clock face whose every value comes from the DKClock activity that hosts the
 * view: the centre point, the skin number, the hand angles and lengths, and the time and date
 * strings. onDraw reads those fields, works out each hand's tip, writes the tips back into the
 * activity, then paints a small "Skin" button. A press inside the top-left corner asks the
 * activity for its skin dialog and shows it. The view only reads state during drawing, so the
 * activity must update its fields and then invalidate the view to move the hands.
 */
package com.lorlarix.worldclock;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import at.clock.R;

public class VeDongHo extends View{

	/**
	 * Shared drawing state; this view reads positions and angles from it and stores the computed
	 * hand tips back into it.
	 */
	DKClock dtDKClock;
	Typeface tf,tf2,tf3,tf4;
	RectF dtKhungNutBomb,dtKhungNutMirror;
	Paint paint;
	int x=0;
	
	Bitmap matDongHo01,matDongHo02,matDongHo03,matDongHo04;
	
	public VeDongHo(Context context,AttributeSet attrs) {
		super(context,attrs);
		
		// The cast requires the view to be created inside a DKClock activity; any other context
		// throws ClassCastException here.
		dtDKClock=(DKClock)context;
		
		tf=Typeface.create("Courier New", Typeface.BOLD);
		tf2=Typeface.create(Typeface.SANS_SERIF, Typeface.ITALIC);
		tf3=Typeface.create(Typeface.SANS_SERIF,Typeface.BOLD);
		tf4=Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL);
       
        paint=new Paint();
		paint.setTypeface(tf);
		paint.setColor(Color.DKGRAY);
		paint.setAntiAlias(true);
		paint.setStrokeWidth(2);
		
		//Khoi tao cac bitmap
		
		BitmapFactory.Options options=new BitmapFactory.Options();
		// With scaling off, the bitmaps keep their pixel size on every screen density, so the
		// fixed 135/137 offsets in onDraw stay in step with the images.
		options.inScaled=false;
		options.inDither=false;
		// RGB_565 uses two bytes per pixel and drops alpha, so the faces are drawn fully opaque.
		options.inPreferredConfig=Bitmap.Config.RGB_565;
		
		matDongHo01=BitmapFactory.decodeResource(getResources(), R.drawable.mat_dh_silver,options);
		matDongHo02=BitmapFactory.decodeResource(getResources(), R.drawable.mat_dh_gold, options);
		matDongHo03=BitmapFactory.decodeResource(getResources(), R.drawable.mat_dh_led,options);
		matDongHo04=BitmapFactory.decodeResource(getResources(), R.drawable.mat_dh_titanium,options);
		
		dtKhungNutBomb=new RectF();
		dtKhungNutMirror=new RectF();
		}
	
	
	@Override
	public void onDraw(Canvas canvas){
		
		paint.setColor(Color.GRAY);paint.setStrokeWidth(1);
		
		// The ticks run from radius 67 out to 67 + 5 = 72, matching the two inner rings drawn
		// below.
		double xGocToaDo=dtDKClock.x_GocToaDo,yGocToaDo=dtDKClock.y_GocToaDo,
				gocAlPha=0,banKinh=67,chieuDaiVach=5;
		
		// Skins 1 to 4 pick a face bitmap; any other value draws no bitmap, only the ticks, rings,
		// numerals and hands.
		if (dtDKClock.kieuMauDongHo==1){
		   canvas.drawBitmap(matDongHo01, (int)(xGocToaDo-135), (int)(yGocToaDo-137), paint);
		} else if (dtDKClock.kieuMauDongHo==2){
		   canvas.drawBitmap(matDongHo02, (int)(xGocToaDo-135), (int)(yGocToaDo-137), paint);
		}	else if (dtDKClock.kieuMauDongHo==3){
		   canvas.drawBitmap(matDongHo03, (int)(xGocToaDo-135), (int)(yGocToaDo-137), paint);
		}	else if (dtDKClock.kieuMauDongHo==4){
		   canvas.drawBitmap(matDongHo04, (int)(xGocToaDo-135), (int)(yGocToaDo-137), paint);
		}
		
		//BEGIN DRAW LINE
		for (int i=0;i<60;i++)
		{
		     // gocAlPha steps 0, 6, 12 … 354, so it is divisible by 5 only at multiples of 30: i =
		     // 5 gives 30 (thick hour tick), while i = 1 gives 6 (thin minute tick).
		     if (gocAlPha%5==0)
		    	  paint.setStrokeWidth(3);
		     else
		    	  paint.setStrokeWidth(1);
		  
		 
		  // Angle 0 points right, and because screen y grows downward, larger angles turn
		  // clockwise; 60 steps of 6 degrees close the full 360.
		  double x1=xGocToaDo+Math.cos(gocAlPha*Math.PI/180)*banKinh;
		  double y1=yGocToaDo+Math.sin(gocAlPha*Math.PI/180)*banKinh;
		  double x2=xGocToaDo+Math.cos(gocAlPha*Math.PI/180)*(banKinh+chieuDaiVach);
		  double y2=yGocToaDo+Math.sin(gocAlPha*Math.PI/180)*(banKinh+chieuDaiVach);
	     
		  canvas.drawLine((int)x1,(int)y1,(int)x2,(int)y2,paint);
		  gocAlPha+=6;
		}
		
		paint.setStrokeWidth(3);
		paint.setStyle(Paint.Style.STROKE);
		// Radius 76 leaves a gap outside the tick ends at 72.
		canvas.drawCircle((int)xGocToaDo, (int)yGocToaDo, 76, paint);
		paint.setStrokeWidth(1);
		canvas.drawCircle((int)xGocToaDo, (int)yGocToaDo, 72, paint);
		canvas.drawCircle((int)xGocToaDo, (int)yGocToaDo, 67, paint);
		
		//END PHUONG THUC DRAW LINE
		
		//Ve cac chu so 
		paint.setColor(Color.WHITE);
		paint.setStyle(Paint.Style.FILL);
		
		
		int mau=Color.rgb(255, 192,0);
		paint.setColor(mau);
		paint.setColor(Color.WHITE);paint.setTextSize(11);
		paint.setTypeface(tf);
		// Numerals use fixed hand-set offsets rather than angles, so they only line up with the
		// ticks at this radius and text size.
		canvas.drawText("12", (float)(xGocToaDo-7), (float)(yGocToaDo-52), paint);
		canvas.drawText("1", (float)(xGocToaDo+26), (float)(yGocToaDo-46), paint);
		canvas.drawText("2", (float)(xGocToaDo+45), (float)(yGocToaDo-27), paint);
		canvas.drawText("3", (float)(xGocToaDo+55), (float)(yGocToaDo+4), paint);
		canvas.drawText("4", (float)(xGocToaDo+46), (float)(yGocToaDo+34), paint);
		canvas.drawText("5", (float)(xGocToaDo+26), (float)(yGocToaDo+55), paint);
		canvas.drawText("6", (float)(xGocToaDo-4), (float)(yGocToaDo+62), paint);
		canvas.drawText("7", (float)(xGocToaDo-30), (float)(yGocToaDo+57), paint);
		canvas.drawText("8", (float)(xGocToaDo-52), (float)(yGocToaDo+35), paint);
		canvas.drawText("9", (float)(xGocToaDo-61), (float)(yGocToaDo+4), paint);
		canvas.drawText("10", (float)(xGocToaDo-56), (float)(yGocToaDo-26), paint);
		canvas.drawText("11", (float)(xGocToaDo-36), (float)(yGocToaDo-45), paint);
		//Ve chu AM/PM
		
		paint.setTextSize(10);
		canvas.drawText(dtDKClock.am_pm,(float)(xGocToaDo+30),(float)(yGocToaDo+4),paint);
		//END Ve cac chu so
		  
		 //BEGIN Ve chu ky
		paint.setTypeface(tf2);paint.setColor(Color.WHITE);
		paint.setTextSize(8);
		canvas.drawText("Lan Vu", (float)(xGocToaDo-17), (float)(yGocToaDo+38), paint);
		paint.setColor(Color.rgb(240,169,30));
		paint.setTextSize(10);
		paint.setTypeface(tf3);
		canvas.drawText("222A", (float)(xGocToaDo-10), (float)(yGocToaDo-26), paint);
		paint.setColor(Color.rgb(109, 128, 246));paint.setStrokeWidth(2.5f);
		 //END Ve chu ky
             
        //Ve nhung kim dong ho  
		dtDKClock.x_KimPhut=dtDKClock.x_GocToaDo+dtDKClock.chieuDaiKimPhut*Math.cos(dtDKClock.gocKimPhut*Math.PI/180);
        dtDKClock.y_KimPhut=dtDKClock.y_GocToaDo+dtDKClock.chieuDaiKimPhut*Math.sin(dtDKClock.gocKimPhut*Math.PI/180);
        canvas.drawLine((int)dtDKClock.x_GocToaDo,(int)dtDKClock.y_GocToaDo,(int)dtDKClock.x_KimPhut,(int)dtDKClock.y_KimPhut, paint);
        paint.setStrokeWidth(3);
        
        dtDKClock.x_KimGio=dtDKClock.x_GocToaDo+dtDKClock.chieuDaiKimGio*Math.cos(dtDKClock.gocKimGio*Math.PI/180);
        dtDKClock.y_KimGio=dtDKClock.y_GocToaDo+dtDKClock.chieuDaiKimGio*Math.sin(dtDKClock.gocKimGio*Math.PI/180);
        canvas.drawLine((int)dtDKClock.x_GocToaDo,(int)dtDKClock.y_GocToaDo,(int)dtDKClock.x_KimGio,(int)dtDKClock.y_KimGio, paint);
        paint.setStrokeWidth(1);  paint.setColor(Color.RED);
        
        dtDKClock.x_KimGiay=dtDKClock.x_GocToaDo+dtDKClock.chieuDaiKimGiay*Math.cos(dtDKClock.gocKimGiay*Math.PI/180);
        dtDKClock.y_KimGiay=dtDKClock.y_GocToaDo+dtDKClock.chieuDaiKimGiay*Math.sin(dtDKClock.gocKimGiay*Math.PI/180);
        canvas.drawLine((int)dtDKClock.x_GocToaDo,(int)dtDKClock.y_GocToaDo,(int)dtDKClock.x_KimGiay,(int)dtDKClock.y_KimGiay, paint);
        paint.setStrokeWidth(2);
        
        // Multiplying by -1 points the tail opposite the second hand, for a length of
        // chieuDaiDuoiKimGiay.
        dtDKClock.x_DuoiKimGiay=dtDKClock.x_GocToaDo+dtDKClock.chieuDaiDuoiKimGiay*Math.cos(dtDKClock.gocKimGiay*Math.PI/180)*-1;
        dtDKClock.y_DuoiKimGiay=dtDKClock.y_GocToaDo+dtDKClock.chieuDaiDuoiKimGiay*Math.sin(dtDKClock.gocKimGiay*Math.PI/180)*-1;
        canvas.drawLine((int)dtDKClock.x_GocToaDo,(int)dtDKClock.y_GocToaDo,(int)dtDKClock.x_DuoiKimGiay,(int)dtDKClock.y_DuoiKimGiay, paint);
        
        paint.setStyle(Paint.Style.FILL);
        // The hub is drawn after all hands, so it covers the point where they meet.
        canvas.drawCircle((int)dtDKClock.x_GocToaDo, (int)dtDKClock.y_GocToaDo,9, paint);
        paint.setStrokeWidth(1);paint.setColor(Color.WHITE);paint.setTypeface(tf);paint.setTextSize(14);
        // The time text sits 67 + 80 = 147 pixels above the centre, and the date sits 67 + 104 =
        // 171 below it.
        canvas.drawText("Time: "+dtDKClock.chuThoiGian, (float)(xGocToaDo-52), (float)(yGocToaDo-banKinh-80), paint);
        canvas.drawText(dtDKClock.chuNgayThang, (float)(xGocToaDo-75), (float)(yGocToaDo+banKinh+104), paint); 
        
        
        ptVeNutDieuKhien(canvas);
        
	}
	
	/**
	 * Both frames are the same 5..50 square; the button gets a translucent black fill, a grey
	 * outline and its label.
	 */
	public void ptVeNutDieuKhien(Canvas canvas){
		
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(Color.BLACK);
		paint.setAlpha(70);
		
		dtKhungNutBomb.set(5, 5, 50, 50);
		dtKhungNutMirror.set(5, 5, 50, 50);
		
		canvas.drawRoundRect(dtKhungNutBomb, 2, 2, paint);   	
		canvas.drawRoundRect(dtKhungNutMirror, 2, 2, paint);   
		                    
		
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(1);
		// setColor also resets alpha from the colour, so setAlpha must follow it to take effect.
		paint.setColor(Color.GRAY);paint.setAlpha(200);
		canvas.drawRoundRect(dtKhungNutBomb, 2, 2, paint);   
		     
		paint.setColor(Color.WHITE);paint.setTypeface(tf4);paint.setStyle(Paint.Style.FILL);
		paint.setTextSize(14);paint.setAlpha(255);
		canvas.drawText("Skin",13,33,paint);
		
	}
	
	//PHUONG THUC bat su kien tu nguoi dung
	 @Override
     public boolean onTouchEvent(MotionEvent event){
  	    switch (event.getAction()){
  	    case MotionEvent.ACTION_DOWN:

        // The hit area of 0..70 is larger than the drawn 5..50 square, so presses just outside the
        // button still open the dialog.
        if (event.getX()>0 && event.getX() < 70){
  	    	if (event.getY()>0 && event.getY() < 70){
     	    AlertDialog myAlertDialog0=dtDKClock.ptTaoHTChonKieuMauDH();
     	    myAlertDialog0.show();
  	      }
        }
     
   	    break;				
		}
		// Returning true for every action keeps the rest of the gesture coming to this view, even
		// though only ACTION_DOWN does anything.
		return true;
	}
}

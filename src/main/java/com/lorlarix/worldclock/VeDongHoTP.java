/*
 * Shows one time zone's name, current time and date over a dark band with a background image, for
 * a DKWorldClock host that must be the Context given. The zone ID passed in is resolved with
 * TimeZone.getTimeZone, and both formatters are set to that zone. Each onDraw re-reads the clock,
 * so the text reflects the moment the view is drawn.
 */
package com.lorlarix.worldclock;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;

import at.clock.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

public class VeDongHoTP extends View {
	
	int x = 0;
	Typeface tf = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);
	Typeface tf2 = Typeface.create(Typeface.SANS_SERIF, Typeface.ITALIC);
	Typeface tf3 = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);
	Paint paint = new Paint();
	
	String tcTPDuocChon;
	DKWorldClock dtDKWorldClock;
	// chu thoi gian
	protected Calendar dtThoiGian ; 		 
	protected SimpleDateFormat dinhDangThoiGian; 
	protected SimpleDateFormat dinhDangNgayThang; 
		
	String  chuThoiGian;
	String chuNgayThang;
	
	Bitmap nenDH;
	public VeDongHoTP(Context context,String tcTP) {
		super(context);
		// The cast fails with ClassCastException for any other context; onDraw takes the screen
		// size fields from this object.
		dtDKWorldClock = (DKWorldClock) context;
		tcTPDuocChon = tcTP;
		System.out.println(tcTPDuocChon);
		
		
	
		 // lay ten vung tu bang wordclock van
		dtThoiGian = Calendar.getInstance(); 
		// An unrecognised ID makes getTimeZone return GMT rather than fail, so a bad name silently
		// shows GMT time.
		dtThoiGian.setTimeZone(TimeZone.getTimeZone(tcTPDuocChon)); 
				
		// hien thi thoi gian dang HH:mm
		dinhDangThoiGian = new SimpleDateFormat("HH:mm"); 
		// Calendar.getTime yields the same instant whatever the zone, so the formatters' own zone
		// is what shifts the displayed time.
		dinhDangThoiGian.setTimeZone(dtThoiGian.getTimeZone());
		// hien thi ngay thang
		dinhDangNgayThang = new SimpleDateFormat("EE  dd - MM - yyyy"); 
		dinhDangNgayThang.setTimeZone(dtThoiGian.getTimeZone());
		// hien thi o goc thoi dai cho nay
		chuThoiGian = dinhDangThoiGian.format(dtThoiGian.getTime());
		chuNgayThang = dinhDangNgayThang .format(dtThoiGian.getTime());
		
		paint.setTypeface(tf);
		paint.setAntiAlias(true);
		
		paint.setStrokeWidth(2);
		
		 // prepare background image. 
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inScaled = false;
		options.inDither=false;
		options.inPreferredConfig=Bitmap.Config.RGB_565;
		nenDH = BitmapFactory.decodeResource(getResources(),R.drawable.nen_the_gioi , options);
		
	}
	@Override
	public void onDraw(Canvas canvas){
		// thoi gian hien tai
		dtThoiGian = Calendar.getInstance(); 
		dtThoiGian.setTimeZone(TimeZone.getTimeZone(tcTPDuocChon)); 
		chuThoiGian = dinhDangThoiGian.format(dtThoiGian.getTime());
		chuNgayThang = dinhDangNgayThang .format(dtThoiGian.getTime());
		
		// ve nen
		paint.setColor(Color.DKGRAY);
		// The rectangle starts at y 10, the same top edge as the bitmap drawn next at (30, 10).
		canvas.drawRect(0, 10, dtDKWorldClock.ktChieuRongMH, dtDKWorldClock.ktChieuCaoMH, paint);
		
		// ve dong ho
		canvas.drawBitmap(nenDH, 30, 10, paint);

		paint.setColor(Color.rgb(240, 169, 30));
		paint.setTypeface(tf);
		paint.setTextSize(20);
		canvas.drawText(tcTPDuocChon, 20, 35, paint);
		// write the time and date
		paint.setColor(Color.WHITE);
		paint.setTypeface(tf2);
		paint.setTextSize(15);
		canvas.drawText(chuThoiGian, 20, 60, paint);
		canvas.drawText(chuNgayThang, 100, 60, paint);

	} // end onDraw
	
}

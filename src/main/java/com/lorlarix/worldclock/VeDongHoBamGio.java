/*
 * Draws a stopwatch face as a custom view whose centre, hand angles, hand lengths and time values
 * come from the hosting DKStopwatch, which must be the Context passed in. Each onDraw places a
 * pre-decoded background bitmap around that centre, then draws 60 tick marks, three rings, the
 * minute hand, the second hand with its tail, and the time strings. The computed hand tip
 * coordinates are written back into DKStopwatch fields. One Paint is reused throughout, so each
 * section sets the colour, width, style and font it needs.
 */
package com.lorlarix.worldclock;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import at.clock.R;

import java.util.Date;

public class VeDongHoBamGio extends View {
	
	int x = 0;
	Typeface tf = Typeface.create("Courier New", Typeface.BOLD);
	Typeface tf2 = Typeface.create(Typeface.SANS_SERIF, Typeface.ITALIC);
	Typeface tf3 = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);
	Paint paint = new Paint();
	DKStopwatch dtDKStopwatch;
	Bitmap matDongHo;
	public VeDongHoBamGio(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The cast throws ClassCastException unless the view is created in a DKStopwatch context,
		// and every draw reads that object's fields.
		dtDKStopwatch = (DKStopwatch) context;
		paint.setTypeface(tf);
		paint.setColor(Color.DKGRAY);
		paint.setAntiAlias(true);
		paint.setStrokeWidth(2);
		
		// prepare background image. mat_dh_bam_gio
				BitmapFactory.Options options = new BitmapFactory.Options();
				// The bitmap is decoded once, without density scaling and as RGB_565 with no
				// alpha, so its pixel size is that of the resource on any screen, which the fixed
				// offsets in onDraw depend on.
				options.inScaled = false;
				options.inDither=false;
				options.inPreferredConfig=Bitmap.Config.RGB_565;
				matDongHo = BitmapFactory.decodeResource(getResources(),R.drawable.mat_dh_bam_gio , options);
	}
	@Override
	public void onDraw(Canvas canvas){
		paint.setColor(Color.GRAY);
		paint.setStrokeWidth(1);
		double x1,y1,x2,y2,chieuDaiVach = 5;
		double gocAlPha = 0,banKinh = 67;
		
		double dotGiuaX = dtDKStopwatch.x_GocToaDo;
		double dotGiuaY = dtDKStopwatch.y_GocToaDo;
		// Subtracting 135 and 137 from the centre gives the bitmap's top-left corner, so the image
		// sits around the centre point; these offsets must change if the image size changes.
		int moX = (int) (dotGiuaX - 135);
		int moY = (int) (dotGiuaY - 137);
		canvas.drawBitmap(matDongHo, moX, moY, paint);
		
		// The angle steps by 6 degrees over 60 ticks, so it is always a multiple of 6 and the %5
		// test holds only at multiples of 30, giving a thick tick every fifth step: i=5 gives 30
		// (thick), while i=1 gives 6 (thin).
		for(int i=0; i<60; i++){
			if(gocAlPha % 5 == 0)
				paint.setStrokeWidth(3);
			else
				paint.setStrokeWidth(1);
			// Each tick runs from radius 67 to 72. Angle 0 points right, and because screen y
			// grows downward, 90 points down: at 90 the tick goes from (cx, cy+67) to (cx, cy+72).
			x1 = dotGiuaX + Math.cos(gocAlPha*Math.PI /180 )*banKinh;
			y1 = dotGiuaY + Math.sin(gocAlPha*Math.PI /180 )*banKinh;
			x2 = dotGiuaX + (banKinh + chieuDaiVach) *Math.cos(gocAlPha*Math.PI /180);
			y2 = dotGiuaY + (banKinh + chieuDaiVach) *Math.sin(gocAlPha*Math.PI /180);
			
			canvas.drawLine((int)x1, (int)y1, (int)x2, (int)y2, paint);
			
			gocAlPha += 6;
		}
		// hinh tron vien ngoai dong ho, ban kinh 76
		paint.setStrokeWidth(3);
		// STROKE style makes the circles outlines; the rings at 76, 72 and 67 frame the tick band.
		paint.setStyle(Paint.Style.STROKE);
		canvas.drawCircle((int)dotGiuaX, (int)dotGiuaY,76, paint);
		
		// hinh tron phan cach, 72
		paint.setStrokeWidth(1);
		canvas.drawCircle((int)dotGiuaX, (int)dotGiuaY,72, paint);
		
		// hinh tron mat dong ho, 67
		
		canvas.drawCircle((int)dotGiuaX, (int)dotGiuaY,67, paint);
		
		// dat ne dong ho
		paint.setColor(Color.WHITE);
		paint.setStyle(Paint.Style.FILL);
		int mau = Color.rgb(255, 192, 0);
		paint.setColor(mau);
		
		
		paint.setColor(Color.WHITE);
		paint.setTextSize(11);
		paint.setTypeface(tf);
		paint.setTextSize(10);
		// The elapsed milliseconds (current minus start) are wrapped in a Date so the stopwatch's
		// formatter can render them.
		String chuHienLen = dtDKStopwatch.dtDinhDangPhut.format(new Date(dtDKStopwatch.thoiGianHienTai - dtDKStopwatch.thoiGianBatDau));
		canvas.drawText(chuHienLen,(float) (dotGiuaX+30), (float) (dotGiuaY+4),paint);
		paint.setTypeface(tf2);
		paint.setColor(Color.WHITE);
		paint.setTextSize(8);
		canvas.drawText("Minh Lan",(float) (dotGiuaX-17), (float) (dotGiuaY+38),paint);
		
		paint.setColor(Color.rgb(240, 169, 30));
		paint.setTextSize(10);
		paint.setTypeface(tf3);
		canvas.drawText("222A",(float) (dotGiuaX-10), (float) (dotGiuaY-26),paint);
		
		// ve kim phut
		
		paint.setColor(Color.rgb(109, 128, 246));
		paint.setStrokeWidth(2.5f);
		
		// The minute hand tip is the origin plus its length times the cos and sin of its angle in
		// degrees, and is stored back on the stopwatch before drawing.
		dtDKStopwatch.x_KimPhut = dtDKStopwatch.x_GocToaDo +dtDKStopwatch.chieuDaiKimPhut*Math.cos(dtDKStopwatch.gocKimPhut*Math.PI/180);
		dtDKStopwatch.y_KimPhut = dtDKStopwatch.y_GocToaDo +dtDKStopwatch.chieuDaiKimPhut*Math.sin(dtDKStopwatch.gocKimPhut*Math.PI/180);
		canvas.drawLine((int)dtDKStopwatch.x_GocToaDo, (int)dtDKStopwatch.y_GocToaDo, (int)dtDKStopwatch.x_KimPhut, (int)dtDKStopwatch.y_KimPhut, paint);
	
		// ve kim giay
		paint.setStrokeWidth(1);
		paint.setColor(Color.RED);
		
		dtDKStopwatch.x_KimGiay = dtDKStopwatch.x_GocToaDo +dtDKStopwatch.chieuDaiKimGiay*Math.cos(dtDKStopwatch.gocKimGiay*Math.PI/180);
		dtDKStopwatch.y_KimGiay = dtDKStopwatch.y_GocToaDo +dtDKStopwatch.chieuDaiKimGiay*Math.sin(dtDKStopwatch.gocKimGiay*Math.PI/180);
		canvas.drawLine((int)dtDKStopwatch.x_GocToaDo, (int)dtDKStopwatch.y_GocToaDo, (int)dtDKStopwatch.x_KimGiay, (int)dtDKStopwatch.y_KimGiay, paint);
		// ve duoi kim giay
		paint.setStrokeWidth(2);
		// Negating both offsets points the tail 180 degrees away from the second hand, so it
		// extends behind the centre by its own length.
		dtDKStopwatch.x_DuoiKimGiay = dtDKStopwatch.x_GocToaDo +dtDKStopwatch.chieuDaiDuoiKimGiay*Math.cos(dtDKStopwatch.gocKimGiay*Math.PI/180)*-1;
		dtDKStopwatch.y_DuoiKimGiay = dtDKStopwatch.y_GocToaDo +dtDKStopwatch.chieuDaiDuoiKimGiay*Math.sin(dtDKStopwatch.gocKimGiay*Math.PI/180)* -1;
		canvas.drawLine((int)dtDKStopwatch.x_GocToaDo, (int)dtDKStopwatch.y_GocToaDo, (int)dtDKStopwatch.x_DuoiKimGiay, (int)dtDKStopwatch.y_DuoiKimGiay, paint);
		
		// ve diem noi
		paint.setStyle(Paint.Style.FILL);
		// This filled circle of radius 9, still in the second hand's red, covers the point where
		// the hands meet.
		canvas.drawCircle((int)dtDKStopwatch.x_GocToaDo,(int)dtDKStopwatch.y_GocToaDo, 9, paint);
		paint.setStrokeWidth(1);
		
		// ve hien len thoi gian
		paint.setStrokeWidth(1);
		paint.setColor(Color.WHITE);
		paint.setTypeface(tf);
		paint.setTextSize(14);
		// The time label sits 150 pixels above the centre (67 + 83) and the elapsed text 171
		// pixels below it (67 + 104), both outside the face.
		canvas.drawText("Time: "+dtDKStopwatch.chuThoiGian,(float)(dotGiuaX-47), (float)(dotGiuaY-banKinh-83),paint);
		canvas.drawText(dtDKStopwatch.soPhutGiayTroiQua,(float)(dotGiuaX-40), (float)(dotGiuaY+banKinh+104),paint);
				
	} // end onDraw
	
}

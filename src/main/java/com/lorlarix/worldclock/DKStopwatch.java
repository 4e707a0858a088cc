package com.lorlarix.worldclock;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import at.clock.R;

import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Stopwatch screen; the class itself is the Runnable that advances the elapsed time while it runs.
 */
public class DKStopwatch extends Activity implements Runnable{
	
	Thread dtChayDHBamGio, dtChayDHThoiGian;
	boolean chay = true, chayDongHo, thietLapLaiTG;
	long thoiGianBatDau, thoiGianHienTai; // luu tru gia tri thoi gian ti start den end
    Button nutBatDau, nutThietLapLai;
	double gocKimGiay, gocKimPhut, gocKimGio;
	double x_GocToaDo, y_GocToaDo;
    double chieuDaiKimGiay, chieuDaiDuoiKimGiay, chieuDaiKimPhut, chieuDaiKimGio;
    double x_KimGiay, y_KimGiay, x_DuoiKimGiay, y_DuoiKimGiay, x_KimPhut, y_KimPhut, x_KimGio, y_KimGio;
    int soGiayTroiQua, soPhutTroiQua; 
    SimpleDateFormat dtDinhDangGiay, dtDinhDangPhut, dtDinhDangPhutVaGiay;
    String soPhutGiayTroiQua;
    
    protected Calendar dtThoiGian;
	protected SimpleDateFormat dinhDangThoiGian;
	String chuThoiGian;
	VeDongHoBamGio dtVeDongHoBamGio;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        chayDongHo = false;
        thietLapLaiTG = true;
        StartAppSDK.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID", true);
    		StartAppAd.showSplash(this, savedInstanceState);
    		
    		
        setContentView(R.layout.activity_dkstopwatch);
        
        nutBatDau = findViewById(R.id.nut_bat_dau);
        nutBatDau.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Each start creates a new thread over run(). The start time is reset only after a
				// reset; otherwise it moves on by the paused interval, so the pause is not counted.
				if (chayDongHo == false) { // tao thread khi chuong trinh vua chay
					chayDongHo = true;
					dtChayDHBamGio = new Thread(DKStopwatch.this );	
					// Neu thiet lap lai se lay thoi gian hien tai
					if (thietLapLaiTG == true) {thoiGianBatDau = System.currentTimeMillis();}
					else {thoiGianBatDau += System.currentTimeMillis() - thoiGianHienTai;}
					if (dtChayDHBamGio.isAlive() == false) {dtChayDHBamGio.start();}
				}
				else  {
					 // bam nut tam dung
					chayDongHo = false;
					// With the running flag cleared, run() leaves its loop, and the elapsed values
					// computed below stay frozen at the moment of the press.
					thietLapLaiTG = false;
					// lay thoi gian hien tai khi nhan stop
					thoiGianHienTai = System.currentTimeMillis();
					// --- Tinh ra cac gia tri khi Pause
					// gio tinh theo millis giay
					soGiayTroiQua = Integer.parseInt(dtDinhDangGiay.format(new Date(thoiGianHienTai - thoiGianBatDau)));
					soPhutTroiQua = Integer.parseInt(dtDinhDangPhut.format(new Date(thoiGianHienTai - thoiGianBatDau)));
					  // gio phut giay
					soPhutGiayTroiQua = dtDinhDangPhutVaGiay.format(new Date(thoiGianHienTai - thoiGianBatDau));
				}
			}
		});
        
        nutThietLapLai = findViewById(R.id.nut_thiet_lap_lai);
        nutThietLapLai.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Stops any running loop and zeroes the elapsed time so the next start takes a
				// fresh start time; both needles go back to twelve o'clock.
				chayDongHo = false;
				thietLapLaiTG = true;
				// lay thoi gian hien tai
				thoiGianHienTai = thoiGianBatDau = System.currentTimeMillis();
				 // gio phut giay
				soPhutGiayTroiQua = dtDinhDangPhutVaGiay.format(new Date(thoiGianHienTai - thoiGianBatDau));
				// khoi tao lai gia tri goc kim 
				gocKimGiay = 270.0;
				gocKimPhut = 270.0;
				
				dtVeDongHoBamGio.invalidate();// ve lai dong ho
				
				if (dtChayDHBamGio != null) {
					System.out.println(dtChayDHBamGio.isAlive());
				}
			}
		});
        
        ptKhoiTaoGT();
    }
    
    /**
     * Called at the end of onCreate; it sets up the formatters, the wall-clock thread and the
     * needle geometry.
     */
    public void ptKhoiTaoGT () {
    	// ====== do gio, phut, giay troi qua
    	dtDinhDangGiay = new SimpleDateFormat("ss");
    	// Elapsed millis are formatted as a UTC date so they read as a duration. 125000 ms gives
    	// "02", "05" and "02 : 05.000". The minute field counts within an hour, so past 60 minutes
    	// it restarts at 00.
    	dtDinhDangPhut = new SimpleDateFormat("mm");
    	dtDinhDangPhutVaGiay = new SimpleDateFormat("mm : ss.SSS"); // phan -giay - milligiay
    	// thoi gian troi qua khong phu thuoc mui gio
    	dtDinhDangGiay.setTimeZone(TimeZone.getTimeZone("UTC"));
    	dtDinhDangPhut.setTimeZone(TimeZone.getTimeZone("UTC"));
    	dtDinhDangPhutVaGiay.setTimeZone(TimeZone.getTimeZone("UTC"));
    	
    	thoiGianBatDau = thoiGianHienTai = System.currentTimeMillis();
    	soPhutGiayTroiQua = dtDinhDangPhutVaGiay.format(new Date(thoiGianHienTai - thoiGianBatDau));
    	//==== dong ho chay thoi gian
		dtThoiGian = Calendar.getInstance();
		dinhDangThoiGian = new SimpleDateFormat ("HH:mm:ss");
		dinhDangThoiGian.setTimeZone(dtThoiGian.getTimeZone());
		chuThoiGian = dinhDangThoiGian.format(dtThoiGian.getTime());
		
    	// Loop that refreshes the wall-clock text in the device zone once a second and redraws
    	// the face on the UI thread, until onDestroy clears chay.
    	dtChayDHThoiGian = new Thread() {
			
			 public void run () {
				 
				 while (chay == true) {
					 try {
						 dtThoiGian = Calendar.getInstance();
						 chuThoiGian = dinhDangThoiGian.format(dtThoiGian.getTime());
					 		Thread.sleep(1000);
					 } 
					 catch (Exception e) {
						 
					}
					 runOnUiThread(new Runnable() {
				 
							@Override
							public void run () {
								dtVeDongHoBamGio.invalidate();
								
							}
					 });
				 }
			 }
		};
		dtChayDHThoiGian.start();// start dong ho chay thoi gian 
		//====
    	
    	x_GocToaDo = getResources().getDisplayMetrics().widthPixels / 2 ;
		y_GocToaDo = (getResources().getDisplayMetrics().heightPixels / 2) - 80 ;
		
		chieuDaiKimGiay = 58.0;
		chieuDaiDuoiKimGiay = 20.0;
		chieuDaiKimPhut = 58.0;
		chieuDaiKimGio = 43.0;
		
		gocKimGiay = 270.0;
		gocKimPhut = 270.0;
		gocKimGio = 270.0;
		
		dtVeDongHoBamGio = findViewById(R.id.donghobamgio);
		dtVeDongHoBamGio.x = 40; // khai tao gia tri x (bien diem ve kim giay)
		
		// *** gia tri test chieu dai man hinh
		int chieuRong = getResources().getDisplayMetrics().widthPixels;
		int chieuCao = getResources().getDisplayMetrics().heightPixels ;
		
		System.out.println("Kich thuoc MH la: " + chieuRong);
		System.out.println("Kich thuoc MH la: " + chieuCao);	
    }
    
    /**
     * getPreferences keeps a separate file per activity, so this does not touch the value DKClock
     * saves under the same key.
     */
    protected void onPause () {
		super.onPause();
		
		// **** luu tru trang thai
		SharedPreferences dtSP = getPreferences(MODE_PRIVATE);
		SharedPreferences.Editor dtEditor = dtSP.edit();
		String duLieuLuu = "";
		dtEditor.putString("VBLuu", duLieuLuu);
		dtEditor.commit();
		
	} // end onPause
    
    protected void onDestroy () {
		super.onDestroy();
		// Ends the wall-clock loop and a running stopwatch loop.
		chay = false;
		chayDongHo = false;
	}
    
    /**
     * Runs on the thread created by the start button and loops only while chayDongHo is true.
     */
    @Override
	public void run() { 
			while (chayDongHo == true) {
				// Each pass recomputes the elapsed time, sleeps about 100 ms, then checks the flag
				// so that a stop skips the final redraw.
				try {
					 thoiGianHienTai = System.currentTimeMillis();
	    		// gio tinh theo millis giay
					 soGiayTroiQua = Integer.parseInt(dtDinhDangGiay.format(new Date(thoiGianHienTai - thoiGianBatDau)));
					 soPhutTroiQua = Integer.parseInt(dtDinhDangPhut.format(new Date(thoiGianHienTai - thoiGianBatDau)));
	    		  // gio phut giay
					 soPhutGiayTroiQua = dtDinhDangPhutVaGiay.format(new Date(thoiGianHienTai - thoiGianBatDau));
					 if (gocKimGiay >= 630) {gocKimGiay = 270.0;}
					 if (gocKimPhut >= 630) {gocKimPhut = 270.0;}
	    		// Gia tri goc giay, phut hien tai
					 gocKimGiay = (soGiayTroiQua * 6) + 270; // cong them goc 270
					 // Both hands move six degrees per unit from the 270-degree twelve o'clock
					 // position; 2 min 5 s puts the minute hand at 282 and the second hand at 300.
					 gocKimPhut = (soPhutTroiQua *6) + 270; // cong them goc 270
	    		 // cho ngu 100ms
					 Thread.sleep(100);
	    		// kiem tra stop
					 if (chayDongHo == false) {break;}
				} catch (InterruptedException e){ }
				// dam bao hinh se duoc chay
				runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						dtVeDongHoBamGio.invalidate();
					}
				});
			}// end while
	} // end run
	
    @Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// *** cau hinh hien thi trong thanh bara
		getMenuInflater().inflate(R.menu.dkclock, menu);
		return true;
	}
    
    @Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
			switch (item.getItemId()) {
			
				// The other screens are started and this one finished, so the stopwatch is not
				// kept on the back stack; the item for this screen is simply consumed.
				case R.id.item_dkclock:
					Intent dtIntent01 = new Intent(this, DKClock.class);
					startActivity(dtIntent01);
					finish();
		            break;
		            
		        case R.id.item_dkworldclock:
		        	Intent dtIntent02 = new Intent(this, DKWorldClock.class);
		    		startActivity(dtIntent02);
		    		finish();
		            break;
		            
		        case R.id.item_dkstopwatch:
		    		return true;
		        
			} // end switch
			return super.onOptionsItemSelected(item);
		
	} // end onOptionsItemSelected


}// end DKStopwatch

package com.lorlarix.worldclock;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import at.clock.R;

import com.startapp.android.publish.StartAppSDK;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

/**
 * Analogue and digital clock for one time zone picked from a spinner; the VeDongHo face is redrawn
 * once a second.
 */
public class DKClock extends Activity {
Spinner dsChonTP;
VeDongHo dtVeDongHo;
ArrayAdapter<String> adapter;
String tpDuocChon;
double gocKimGiay, gocKimPhut, gocKimGio;
double chieuDaiKimGiay, chieuDaiDuoiKimGiay, chieuDaiKimPhut, chieuDaiKimGio;
double x_KimGiay, y_KimGiay, x_DuoiKimGiay, y_DuoiKimGiay, x_KimPhut, y_KimPhut, x_KimGio, y_KimGio;
double x_GocToaDo, y_GocToaDo;
int bienDiemVeKimPhut;
String[] dsTenCacTP, dsTenCacTPBanDau; // day la danh sach quan trong (ml)

protected Calendar dtThoiGian;
protected SimpleDateFormat dinhDangNgayThang, dinhDangAMPM, dinhDangThoiGian;
String chuNgayThang, chuThoiGian, am_pm;
int gio, phut, giay;
int kieuMauDongHo = 1; // mac dinh
boolean chay = true;

@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	
	StartAppSDK.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID", true);
	
	setContentView(R.layout.main);
	 	
	 ptKhoiTaoGT(); // khoi tao cac gia tri
	 ptXacDinhThoiGian(); // xac dinh thoi gian
	 
	 // This loop runs until onDestroy clears chay. It wakes every second, recomputes the time and
	 // redraws on the UI thread, since views may only be touched there.
	 Thread th = new Thread() {
		 
		 public void run () {
			 
			 while (chay == true) {
				 try {
					 Thread.sleep(1000);
				 	} catch (Exception e) {e.printStackTrace();}
				 runOnUiThread(new Runnable() {
				 		@Override
				 	public void run () {
				 			ptXacDinhThoiGian();
				 			dtVeDongHo.invalidate();
				 		}
				 });
			 }
		 }
	 };
	 th.start();
	
} // end onCreate


	/**
	 * Called from onCreate after the layout is set, so the findViewById lookups below find their
	 * views.
	 */
	public void ptKhoiTaoGT () {
		bienDiemVeKimPhut = 0; // khong co diem nao ve
		
		x_GocToaDo = getResources().getDisplayMetrics().widthPixels / 2 ;
		y_GocToaDo = (getResources().getDisplayMetrics().heightPixels / 2) - 68 ;
				
		chieuDaiKimGiay = 58.0;
		chieuDaiDuoiKimGiay = 20.0;
		chieuDaiKimPhut = 58.0;
		chieuDaiKimGio = 43.0;
		
		// Angles are in degrees, and 270 points to twelve o'clock on a screen where y grows
		// downward.
		gocKimGiay = 270.0;
		gocKimPhut = 270.0;
		gocKimGio = 270.0;
				
		dtThoiGian = Calendar.getInstance(); // lay theo gio may, con lai phai thay doi
		dtVeDongHo = findViewById(R.id.dongho);
		dtVeDongHo.x = 40; // khai tao gia tri x (bien diem ve kim giay)
		
		
		// *** gia tri test chieu dai man hinh
		int chieuRong = getResources().getDisplayMetrics().widthPixels;
		int chieuCao = getResources().getDisplayMetrics().heightPixels ;
		
		System.out.println("Kich thuoc MH la: " + chieuRong);
		System.out.println("Kich thuoc MH la: " + chieuCao);	
		
		// ======= them ten thanh pho dau tien la gio may
		dsTenCacTPBanDau = TimeZone.getAvailableIDs();
		// The list is one longer than the zone IDs. Slot 0 holds the device's own zone and every
		// other ID moves up by one, so a spinner position indexes this array directly.
		dsTenCacTP = new String[dsTenCacTPBanDau.length + 1];
		
		dsTenCacTP[0] = Calendar.getInstance().getTimeZone().getID() ; 
		
		for (int i = 0; i < dsTenCacTPBanDau.length; i++) {
			dsTenCacTP[i + 1] = dsTenCacTPBanDau[i];
		}
		
		// Used until the spinner's first selection callback replaces it.
		tpDuocChon = "Asia/Saigon"; // gia tri mac dinh (khi nhu khau dau tien chua duoc chon)
		
		// **** xac dinh voi danh sach chon tp 
		dsChonTP = findViewById(R.id.ds_chon_tp);
		// **** tao hien thi de dang hon
		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, dsTenCacTP);
		adapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
		
		dsChonTP.setAdapter(adapter);
		
		// *** gan gia tri cho dan sach chon 
		dsChonTP.setOnItemSelectedListener(new MyProcessEvent());
	
		dsChonTP.setSelection(0); // mac dinh chon phan hong hinh
		
		 // Runs after the default selection so that a saved position overrides it.
		 ptKhoiPhucTrangThaiDH(); // phuc hoi trang thai 
		
	} //end ptKhoiTaoGT
	
	
	
	/**
	 * The saved form is "position@style"; "5@2" selects spinner row 5 with the Gold style. A
	 * missing key gives null, so trim throws. That, or any part that won't parse, falls back to
	 * row 0 and Silver.
	 */
	public void ptKhoiPhucTrangThaiDH () {
		
		try {
		SharedPreferences dtPhucHoi = getPreferences(MODE_PRIVATE);
		String duLieuPhucHoi = dtPhucHoi.getString("VBLuu", null);
		
		String[] mDuLieuPhucHoi = duLieuPhucHoi.trim().split("@");
		dsChonTP.setSelection(Integer.parseInt(mDuLieuPhucHoi[0]));
		kieuMauDongHo = Integer.parseInt(mDuLieuPhucHoi[1]);
		
		}
		catch (Exception e) {
			dsChonTP.setSelection(0);// mac dinh chon phan hong hinh
			kieuMauDongHo = 1; // mac dinh hien dang Silver
		}
		
	} // end ptKhoiPhucTrangThaiDH
	
	
	public void ptXacDinhThoiGian () {
		dtThoiGian = Calendar.getInstance();
		dtThoiGian.setTimeZone(TimeZone.getTimeZone(tpDuocChon));
	
		// *** lay gio, phut, giay hien tai ***
			// tinh gia tri Goc cua kim giay
		giay = dtThoiGian.get(Calendar.SECOND);
		// Seconds 0 to 59 give 270 to 624 degrees; second 15 gives 360, which points at three
		// o'clock.
		gocKimGiay = (giay * 6) + 270 ;
			// tinh gia tri Goc cua kim phut
		phut = dtThoiGian.get(Calendar.MINUTE);
		// The minute hand also creeps 0.1 degree per second, so 30 min 30 s gives 180 + 270 + 3 =
		// 453.
		gocKimPhut = (((phut * 6) + 270) + ((gocKimGiay - 270) / 60.0) );
			// tinh gia tri Goc cua kim gio
		gio = dtThoiGian.get(Calendar.HOUR);  // LAY THEO 12 GIO ( DA SO )
		// Calendar.HOUR is 0 to 11, at 30 degrees per hour plus a twelfth of the minute hand's
		// travel. For 3:30 that is 90 + 270 + 15 = 375. Every angle stays between 270 and just
		// under 630.
		gocKimGio = ((gio * 30) + 270 + ((gocKimPhut - 270) / 12.0));
		
		// ==== Xac dinh gio, phut, giay hien tai
		
		// ngay thang
		dinhDangNgayThang = new SimpleDateFormat ("EE  dd - MM - yyyy");
		// Each formatter takes the chosen zone so the text matches the hands rather than the
		// device zone.
		dinhDangNgayThang.setTimeZone(dtThoiGian.getTimeZone());
		chuNgayThang = dinhDangNgayThang.format(dtThoiGian.getTime());
		
		// thoi gian
		dinhDangThoiGian = new SimpleDateFormat ("HH:mm:ss");
		dinhDangThoiGian.setTimeZone(dtThoiGian.getTimeZone());
		chuThoiGian = dinhDangThoiGian.format(dtThoiGian.getTime());
		
		// chu AM - PM
		dinhDangAMPM = new SimpleDateFormat ("aa");
		dinhDangAMPM.setTimeZone(dtThoiGian.getTimeZone());
		am_pm = dinhDangAMPM.format(dtThoiGian.getTime());
	}
	
	@Override
	protected void onPause () {
		super.onPause();
		
		// **** luu tru trang thai
		SharedPreferences dtSP = getPreferences(MODE_PRIVATE);
		SharedPreferences.Editor dtEditor = dtSP.edit();
		// For an ArrayAdapter the item ID equals the position, so this saves the row that
		// ptKhoiPhucTrangThaiDH restores.
		String duLieuLuu = String.valueOf(dsChonTP.getSelectedItemId()) + "@" + kieuMauDongHo;
		dtEditor.putString("VBLuu", duLieuLuu);
		dtEditor.commit();
		
	} // end onPause
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// *** cau hinh hien thi trong thanh bara
		getMenuInflater().inflate(R.menu.dkclock, menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
			switch (item.getItemId()) {
			
				// Already on this screen, so the event is consumed without starting anything.
				case R.id.item_dkclock:

		            return true;
		        case R.id.item_dkworldclock:
		        		Intent dtIntent02 = new Intent(this, DKWorldClock.class);
		        		startActivity(dtIntent02);
		        	break;
		            
		        case R.id.item_dkstopwatch:
		        		Intent dtIntent01 = new Intent(this, DKStopwatch.class);
		        		startActivity(dtIntent01);
		    		break;
		        
		    }
			// The other items start their screen and then fall through to the default handling;
			// this screen stays on the back stack.
			return super.onOptionsItemSelected(item);
			
		
	} // end onOptionsItemSelected
	
	
	private class MyProcessEvent implements AdapterView.OnItemSelectedListener {
	
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				tpDuocChon = dsTenCacTP[position];	// lay gia tri duoc chon
			} // endonItemSelected
		
		public void onNothingSelected(AdapterView<?> arg0) {
		} // endonNothingSelected	
		
	} // end MyProcessEvent
	

protected void onDestroy() {
	super.onDestroy();
	// Stops the ticking thread started in onCreate.
	chay = false;
}

	/**
	 * The dialog is only built here; the caller shows it.
	 */
	public AlertDialog ptTaoHTChonKieuMauDH() {
		
		String[] items= {"1. Silver style", "2. Gold style", "3. Led style", "4. Titanium style"};
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		
		builder.setTitle("Select style");
		
		builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
	        public void onClick(DialogInterface dialog, int which) {
	            dialog.cancel();
	        }
	    });
		
		builder.setItems(items, new DialogInterface.OnClickListener() {		
			public void onClick(DialogInterface dialog, int which) {
			
				// Dialog rows 0 to 3 map to styles 1 to 4; Cancel leaves the style unchanged.
				if (which == 0) {kieuMauDongHo = 1;}
				else if (which == 1) {kieuMauDongHo = 2;}
				else if (which == 2) {kieuMauDongHo = 3;}
				else if (which == 3) {kieuMauDongHo = 4;}
				
			} // end onClick 
			
			
		});
		
		 AlertDialog dialog = builder.create();
		
		return dialog;
		
	} 
	
	

} // end DKClock

package com.lorlarix.worldclock;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import at.clock.R;

import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Activity showing up to five city clocks stacked vertically. The chosen time zone IDs are saved
 * to preferences on pause and restored when the activity is created.
 */
public class DKWorldClock extends Activity{
	
	VeDongHoTP[] mVeDongHoTP;
	boolean chay=true;float ktChieuRongMH,ktChieuCaoMH;
	String [] dsTenCacTP,dsTenCacTPBanDau; String tpDuocChon;
	boolean xuatHienDongHoTP=false;
	
	Spinner dsChonTP;
	ArrayAdapter<String> adapter;
	Button nutThem,nutXoa;
	 
	LinearLayout dtChuaDongHoCacTP;
	int soTTTP=0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		//Start App
		StartAppSDK.init(this,"YOUR_DEVELOPER_ID","YOUR_APP_ID",true);
		StartAppAd.showSplash(this, savedInstanceState);
		
		setContentView(R.layout.dkworld_clock);
		
		// Fixed capacity of five clocks. soTTTP is the next free index and is never allowed past
		// this length.
		mVeDongHoTP=new VeDongHoTP[5];
		
		//Lay danh sach cac thanh pho tren the gioi
		dsTenCacTPBanDau=TimeZone.getAvailableIDs();
		
		// One extra slot so index 0 can hold the device's current zone. The full list of available
		// IDs follows, shifted up by one.
		dsTenCacTP=new String[dsTenCacTPBanDau.length+1];
		
		 //Lay ten cua thanh pho hien tai
		dsTenCacTP[0]=Calendar.getInstance().getTimeZone().getID();
		
		for (int i=0;i<dsTenCacTPBanDau.length;i++){
			dsTenCacTP[i+1]=dsTenCacTPBanDau[i];
		}
		

		//Lay tham chieu cua cac thanh phan
		dtChuaDongHoCacTP=findViewById(R.id.dt_chua_dh_tp);
		
		//Tao khung Spinner chon ten thanh pho
		
		dsChonTP=findViewById(R.id.ds_chon_tp_02);
		adapter=new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, dsTenCacTP);
        adapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
		dsChonTP.setAdapter(adapter);
		// The selected entry is only recorded here. A clock is created when the add button is
		// pressed.
		dsChonTP.setOnItemSelectedListener(new MyProcessEvent());	
		
		ktChieuRongMH=getResources().getDisplayMetrics().widthPixels;
		ktChieuCaoMH=getResources().getDisplayMetrics().heightPixels;	
	
		//BEGIN NUT THEM
		
		nutThem= findViewById(R.id.nut_them);
		nutThem.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
					xuatHienDongHoTP=true;
					ptThemDongHoTP();
			}
		});
	
		nutXoa= findViewById(R.id.nut_xoa);
		nutXoa.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
					xuatHienDongHoTP=false;
					ptXoaDongHoTP();
			}
		});	
		
		//END  NUT THEM
		
	// Tao Thread cho nguong giao dien
		Thread th=new Thread(){
			public void run(){
				// Runs until onDestroy clears chay, invalidating all clocks about every 10
				// seconds.
				while(chay){
					
				
					try{
						sleep(10000);
					}
					catch(Exception e){
						e.printStackTrace();
					}
					
			// Views may only be touched on the UI thread, so the redraw is posted there.
			runOnUiThread(new Runnable(){

					@Override
					public void run() {
						for (int i=0;i<mVeDongHoTP.length;i++){
							try{
								if (mVeDongHoTP[i]!=null)
									mVeDongHoTP[i].invalidate();
								}
								catch(Exception e){
									e.printStackTrace();
								}
						}	
					}	
				});
				}	
			}
			};
			
			th.start();
			
			// Must come after the screen size is read, because restored clocks use it for their
			// layout params.
			ptKhoiPhucTrangThaiDH();
		}	
		
		public void ptKhoiPhucTrangThaiDH(){
			
			try{
			SharedPreferences dtSP=getPreferences(MODE_PRIVATE);
			// If nothing was saved, getString returns null and trim throws. The empty catch then
			// leaves the screen with no clocks.
			String duLieuPhucHoi=dtSP.getString("VBLuu",null);
			String [] mDuLieuPhucHoi=duLieuPhucHoi.trim().split("\n");
			
			for (int i=0;i<mDuLieuPhucHoi.length;i++){
				mVeDongHoTP[i]=new VeDongHoTP(this,mDuLieuPhucHoi[i]);
				// Each clock is full screen width and one 6.5th of the height. For example, 1280
				// px gives rows of 196 px.
				LinearLayout.LayoutParams parms=new LinearLayout.LayoutParams((int)ktChieuRongMH,(int)(ktChieuCaoMH/6.5));
				mVeDongHoTP[i].setLayoutParams(parms);
				dtChuaDongHoCacTP.addView(mVeDongHoTP[i]);
				soTTTP=i+1;
			}
			}
			catch(Exception e){
				
			}
		}
		
		//Phuong thuc them new dong ho
		protected void ptThemDongHoTP(){
			// Adds beyond the fifth clock are ignored. A spinner selection must already have set
			// tpDuocChon.
			if (soTTTP<mVeDongHoTP.length){
			     mVeDongHoTP[soTTTP]=new VeDongHoTP(this,tpDuocChon);
				 LinearLayout.LayoutParams parms=new LinearLayout.LayoutParams((int)ktChieuRongMH,(int)(ktChieuCaoMH/6.5));
				 mVeDongHoTP[soTTTP].setLayoutParams(parms);
				 dtChuaDongHoCacTP.addView(mVeDongHoTP[soTTTP]);
				 soTTTP=soTTTP+1;
			}		
		}
		
		//Phuong thuc xoa new dong ho;
	
		protected void ptXoaDongHoTP(){
			// The views, the array and the saved list are cleared so the next add starts again at
			// index 0 and the next start shows no clocks.
			dtChuaDongHoCacTP.removeAllViews();
			getPreferences(MODE_PRIVATE).edit().remove("VBLuu").commit();
			for (int i=0;i<mVeDongHoTP.length;i++){
				mVeDongHoTP[i]=null;
			}
			soTTTP=0;
		}
		
		//Create Optic menu
		@Override
		public boolean onCreateOptionsMenu(Menu menu){
			getMenuInflater().inflate(R.menu.dkclock, menu);
			return true;
		}
		
@Override
public boolean onOptionsItemSelected(MenuItem item){
	switch (item.getItemId()){
	case R.id.item_dkclock:
		 Intent dtIntent01=new Intent(this,DKClock.class);
		 startActivity(dtIntent01);
		 // Finishing replaces this screen instead of stacking another activity.
		 finish();
		 break;
	case R.id.item_dkworldclock:
		return true;	
	case R.id.item_dkstopwatch:
		 Intent dtIntent02=new Intent(this,DKStopwatch.class);
		 startActivity(dtIntent02);
		 finish();
		 break;
		 
	default:
		  
	}
	return super.onOptionsItemSelected(item);
	}
	
@Override
protected void onPause(){
	    super.onPause();
		
        // Writes only if the last button pressed was add. A clear has already removed the saved
        // list; with no press at all, the previously saved list stays.
        if (xuatHienDongHoTP){
        	
	        SharedPreferences dtSP=getPreferences(MODE_PRIVATE);
	        SharedPreferences.Editor dtEditor=dtSP.edit();
 
	        String duLieuLuu="";
	        for (int i=0;i<mVeDongHoTP.length;i++){
	        	if(mVeDongHoTP[i]!=null){
	        	   // One zone ID per line in array order. trim drops the last newline, matching
	        	   // the split on restore.
	        	   duLieuLuu+=mVeDongHoTP[i].tcTPDuocChon+"\n";
	        	}
	        }
	        
	        duLieuLuu=duLieuLuu.trim();
	        dtEditor.putString("VBLuu",duLieuLuu);
	        dtEditor.commit();	
			}
		}
	
	@Override
	protected void onDestroy(){
	    super.onDestroy();
		chay=false;
	}
			
	// Inner private class for process Spinner selection
	private class MyProcessEvent implements AdapterView.OnItemSelectedListener{

		@Override
		public void onItemSelected(AdapterView<?> parent, View view,
				int position, long id) {
			// The adapter was built on dsTenCacTP, so position indexes it directly.
			tpDuocChon=dsTenCacTP[position];
			System.out.println(tpDuocChon);
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {}
		
	}
}

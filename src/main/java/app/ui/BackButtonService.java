/*
 * A started service that floats a black back-button ImageView as an overlay window in the top-left
 * corner. Lifting a finger on it sends an implicit broadcast. onCreate, and each press, opens
 * AccessibilitySettingsActivity when AccessibilityHelper reports accessibility is off.
 * onStartCommand posts an ongoing notification whose tap opens MainActivity with the stop-service
 * extra. onDestroy removes the overlay and cancels that notification, and the static running flag
 * records whether the overlay is up.
 */
package app.ui;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.raltedex.magnitab.R;
import com.samsung.activities.MainActivity;

public class BackButtonService extends Service{
    ImageView backButton;
    Notification notification;
    private WindowManager windowManager;
    /**
     * Static, so it is shared across the process; it is set only after the overlay is added and
     * cleared in onDestroy, with no synchronization.
     */
    public static boolean running=false;
    private String logTag="GBB";
    @Override
    public IBinder onBind(Intent intent) {
        // Binding isn't supported; the service only runs when started.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
      
    	if( AccessibilityHelper.isAccessibilityEnabled(getApplicationContext())){
    	     AccessibilityHelper.logInfo(logTag, "yes accessibility");
    	}else{
    	     AccessibilityHelper.logInfo(logTag, "no accessibility");
    		Intent accService = new Intent(this, AccessibilitySettingsActivity.class);
    		// NEW_TASK is required because the activity is started from a Service context rather
    		// than an Activity.
    		accService.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    		startActivity(accService);    		
    	}
    	
    	
        windowManager=(WindowManager)getSystemService(WINDOW_SERVICE);

        backButton=new ImageView(this);
        backButton.setImageDrawable(getResources().getDrawable(R.drawable.back_button));

        backButton.setBackgroundColor(Color.BLACK);

        // The listener takes the whole touch and sends the back broadcast once, as the finger lifts.
        backButton.setOnTouchListener(new View.OnTouchListener(){
            public boolean onTouch(View view, MotionEvent event) {
            	if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                sendGlobalBack();
            	}
              // Returning true on ACTION_DOWN is what keeps the rest of the gesture coming to this
              // listener; returning false there would mean ACTION_UP never arrives.
              return true;
            }
        });


        // Overlay button: 30% of the screen width, 10% of its height, in the top left corner
        WindowManager.LayoutParams params=new WindowManager.LayoutParams(
            (int)(getScreenSize(this)[0]*0.3),(int)(getScreenSize(this)[1]*0.1), 
                WindowManager.LayoutParams.TYPE_PHONE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);


        // With TOP|LEFT gravity, x and y are offsets from the top-left corner. FLAG_NOT_FOCUSABLE
        // lets key input keep going to the windows behind the overlay.
        params.gravity= Gravity.TOP | Gravity.LEFT;
        params.x=0;
        params.y=0;
        // Adding a TYPE_PHONE window needs overlay permission and throws if it is refused, in
        // which case running stays false.
        windowManager.addView(backButton,params);
        running=true;

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Intent showTaskIntent = new Intent(this, MainActivity.class);
       showTaskIntent.putExtra(AccessibilityHelper.EXTRA_STOP_SERVICE, true);

        // Request code 0 with FLAG_UPDATE_CURRENT means repeated starts reuse one PendingIntent
        // and replace its extras.
        PendingIntent contentIntent =
                PendingIntent.getActivity(
                        this,
                        0,
                        showTaskIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT);

        notification = new Notification.Builder(this)
                .setSmallIcon(R.drawable.ic_launcher)
                .setWhen(System.currentTimeMillis())
                .setContentTitle(getString(R.string.app_name))
                .setContentText("Tap to stop back button.")
                .setContentIntent(contentIntent)
                .build();
        // Ongoing and no-clear keep the user from swiping the notification away; only-alert-once
        // silences reposts under the same id.
        notification.flags |=
                Notification.FLAG_ONGOING_EVENT |
                Notification.FLAG_NO_CLEAR |
                Notification.FLAG_ONLY_ALERT_ONCE;

        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE))
                .notify(
                	35651586,
                        notification);        
        
        // 1 is START_STICKY: the system restarts the service after killing it, possibly with a
        // null intent, which this method doesn't read.
        return 1;
    }

    final void sendGlobalBack(){
    	
    	 // The settings screen is opened with the show-dialog extra, but the broadcast below is
    	 // sent either way.
    	 if( !AccessibilityHelper.isAccessibilityEnabled(getApplicationContext())){
    		Intent accService = new Intent(getApplicationContext(), AccessibilitySettingsActivity.class);
    		accService.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    		accService.putExtra("show-dialog", true);
    		startActivity(accService);    		
    	}

        // Any exception from sending is printed and swallowed, so the button stays in place.
        try {
        	System.out.println("HIT OUTGOING");
            Intent i = new Intent();
            i.setAction("com.andronepal.work.app_gbb.pressed.globalbackbutton");
            getApplicationContext().sendBroadcast(i);
        } catch (Exception e){e.printStackTrace();}         
    
		
	}

	@Override
    public void onDestroy() {
        running=false;
        super.onDestroy();
        if(backButton!=null){
            // The overlay is removed only if it was created; the notification is cancelled with
            // the same id it was posted under.
            windowManager.removeView(backButton);
        }
        if(notification!=null){
             ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE))
                .cancel(
                        35651586);
        }

    }

    /**
     * Returns {width, height} of the default display in its current orientation; onCreate calls it
     * once for each dimension.
     */
    static int[] getScreenSize(Service service){
        WindowManager wm = (WindowManager) service.getSystemService(WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();
        int[] arr={width, height};
        return arr;
    }

}

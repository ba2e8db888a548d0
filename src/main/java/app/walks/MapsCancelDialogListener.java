package app.walks;

import android.content.DialogInterface;

import com.torvavik.screens.dogWalking.MapsActivity;

public final class MapsCancelDialogListener implements DialogInterface.OnClickListener {

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      // reading the static field makes sure MapsActivity is initialized
      int state = MapsActivity.initState;
      // Whatever button index is passed, the only action is cancelling the dialog.
      dialog.cancel();
   }
}

/*
 * Handles a click on the game mode screen. A mode id other than "0" shows the solo level up. For
 * "0", it either shows the ytip challenge or stops the solo timer and opens the solo result
 * screen, then finishes this one.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
import android.view.View;

import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;

class GameModeClickListener2 implements View.OnClickListener {


    @Override
    public void onClick(View view) {

        // Only the exact string "0" reaches the ytip or result path. Any other id, including an
        // empty one, shows the level up.
        if(!modeId.equals("0")){
            mode.showLevelUpSolo();
        }
        else {
            // tipsAvailable equal to "1" shows the ytip challenge instead of the solo result.
            if(((AppController) mode.getApplicationContext()).tipsAvailable.equals("1")){

                mode.showYtipChallenge();
            }
            else {


                // The timer may not exist. When it does, it is cancelled so it does not keep
                // firing after this screen finishes.
                if(mode.soloTimer!=null){
                    mode.soloTimer.cancel();
                }
                // The result screen receives the online flag under the key held in the
                // bundle_typeofmodeline string resource.
                mode.startActivity(new Intent(mode.getApplicationContext(), ActivityGameModeSoloResult.class)
                        .putExtra(mode.getString(R.string.bundle_typeofmodeline),mode.isOnline));
                mode.finish();
            }
        }
    }

    GameModeClickListener2(ActivityGameMode activity, String id) {
        mode = activity;
        modeId = id;
    }

    final ActivityGameMode mode;
    final String modeId;
}

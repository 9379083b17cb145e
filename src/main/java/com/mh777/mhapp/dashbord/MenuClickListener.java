/*
 * Routes every dashboard menu tap through one listener class. The action code given at
 * construction picks what happens: show a fragment in MainActivity's container, start another
 * activity, refresh through MainActivity, toggle the drawer, or share the app. Most drawer actions
 * also close the drawer. MainActivity assigns the codes, so which screen a menu view opens is
 * decided by this switch, not by the view's name. Any code without a case, such as 22 from the
 * refer item, falls to the default HomeFragment.
 */
package com.mh777.mhapp.dashbord;

import android.content.Intent;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.mh777.mhapp.HowtoPlyActivity;
import com.mh777.mhapp.NotificationActivity;
import com.mh777.mhapp.R;
import com.mh777.mhapp.SplashLayout;
import com.mh777.mhapp.apppages.SublitIdeaActivity;
import com.mh777.mhapp.mainproject.GameMenuFragment;
import com.mh777.mhapp.point.PassbookActivity;

import app.dratato.ResultsFragment;
import app.dratato.SettingsFragment;
import app.dratato.WhatsappFragment;

import app.payment.HistoryFragment;
import app.ui.login.MpinEntryFragment;

import home.HomeFragment;

public final class MenuClickListener implements View.OnClickListener {
    public final MainActivity activity;
    /**
     * These codes are fixed when MainActivity builds each listener. The view passed to onClick is
     * never read.
     */
    public final int action;

    public MenuClickListener(final MainActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity act = this.activity;
        switch (this.action) {
            // Code 0 is assigned to the rewards item. Like the other fragment cases, it adds a
            // back-stack entry through showFragment.
            case 0: {
                Fragment fragment = new GameMenuFragment();
                act.showFragment(fragment);
               act.drawerLayout.closeDrawers();
                break;
            }
            // Code 1 is the withdraw item.
            case 1: {
                Fragment fragment1 = new MpinEntryFragment();
                act.showFragment(fragment1);
                act.drawerLayout.closeDrawers();
                break;
            }
            // Code 2 is the deposit item and opens PassbookActivity as a separate activity, not a
            // fragment.
            case 2: {
                act.startActivity(new Intent(act, PassbookActivity.class));
                act.drawerLayout.closeDrawers();
                break;
            }
            // Code 3, from the games item, runs MainActivity's refreshBalance request.
            case 3: {
                act.refreshBalance();
                act.drawerLayout.closeDrawers();
                break;
            }
            case 4: {
                Fragment fragment1 = new HistoryFragment();
                act.showFragment(fragment1);
                act.drawerLayout.closeDrawers();
                break;
            }
            case 5: {
                act.startActivity(new Intent(act, NotificationActivity.class));
                act.drawerLayout.closeDrawers();
                break;
            }
            case 6: {
                act.startActivity(new Intent(act, HowtoPlyActivity.class));
                act.drawerLayout.closeDrawers();
                break;
            }
            // Code 7 is the videos item and shows WhatsappFragment.
            case 7: {
                Fragment fragment2 = new WhatsappFragment();
                act.showFragment(fragment2);
                act.drawerLayout.closeDrawers();
                break;
            }
            // Codes 8 and 9 close the drawer before showing the fragment. The fragment transaction
            // is committed asynchronously either way.
            case 8: {
               act.drawerLayout.closeDrawers();
                Fragment fragment3 = new DashboardFragment();
                act.showFragment(fragment3);
                break;
            }
            case 9: {
               act.drawerLayout.closeDrawers();
                Fragment fragment4 = new ResultsFragment();
                act.showFragment(fragment4);
                break;
            }
            // Codes 15 to 21 come from the wallet card, profile image and main-layout menu items.
            // Except for 15, they leave the drawer as it is.
            case 16: {
                act.startActivity(new Intent(act, NotificationActivity.class));
                break;
            }
            case 17: {
                Fragment fragment6 = new HomeFragment();
                act.showFragment(fragment6);
                break;
            }
            case 18: {
                Fragment fragment7 = new HistoryFragment();
                act.showFragment(fragment7);
                break;
            }
            case 19: {
                Fragment fragment8 = new GameMenuFragment();
                act.showFragment(fragment8);
                break;
            }
            case 20: {
                act.refreshBalance();
                break;
            }
            case 21: {
                act.startActivity(new Intent(act, PassbookActivity.class));
                break;
            }
            // Code 15 toggles the start-edge drawer: it closes the drawer if open, otherwise opens
            // it.
            case 15: {
                if (act.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                   act.drawerLayout.closeDrawers();
                } else {
                    act.drawerLayout.openDrawer(GravityCompat.START);
                }
                break;
            }
            // Code 10 is the sign-out item and only closes the drawer.
            case 10:
                act.drawerLayout.closeDrawers();
                break;
            // Code 11 is the ideas item and opens SublitIdeaActivity.
            case 11:
                act.drawerLayout.closeDrawers();
                act.startActivity(new Intent(act, SublitIdeaActivity.class));
                break;
            case 12:
                act.drawerLayout.closeDrawers();
                Fragment fragment20 = new SettingsFragment();
                act.showFragment(fragment20);
                break;
            // Code 13, set on the how-to-play item, sends a text/plain share through a chooser, so
            // the user picks the target app each time.
            case 13: {
                act.drawerLayout.closeDrawers();
                String strTile = act.getString(R.string.app_name);
                String strContent = "I'm loving Demo Play App" + "\n\n"
                        + "Download App now\n\n" + "From:-\n" + "https://demoplay.example";
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, strTile);
                shareIntent.putExtra(Intent.EXTRA_TEXT, strContent);
                act.startActivity(Intent.createChooser(shareIntent, act.getString(R.string.action_share_app)));
                break;
            }
            // Code 14, set on the share item, starts SplashLayout and then finishes the dashboard.
            // Back will not return to this screen.
            case 14: {
                act.startActivity(new Intent(act, SplashLayout.class));
               act.drawerLayout.closeDrawers();
                act.finish();
                break;
            }
            // Reached by code 22 from the refer item and by any other unlisted code. It shows
            // HomeFragment and closes the drawer.
            default:
                Fragment fragment7 = new HomeFragment();
                act.showFragment(fragment7);
               act.drawerLayout.closeDrawers();
        }
    }
}

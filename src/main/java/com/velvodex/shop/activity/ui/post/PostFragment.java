/*
 * Shows the posting menu: four entry views that each open a different posting screen, plus a close
 * view. show slides all five up from below the screen and enables them. close slides them back
 * down, disables them and asks MainActivity to reselect the tab stored in App.index. The state
 * field, 0 when hidden and 1 when shown, keeps either animation from running twice in a row. A tap
 * on any entry other than close needs a login and otherwise opens the login dialog.
 */
package com.velvodex.shop.activity.ui.post;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

import androidx.fragment.app.Fragment;

import com.velvodex.shop.App;
import com.velvodex.shop.R;
import com.velvodex.shop.activity.MainActivity;
import com.velvodex.shop.activity.ui.login.SessionHelper;
import com.velvodex.shop.util.Utils;

public class PostFragment extends Fragment {

    private static final String TAG = "PostFragment";
    private View shopRequireView; // 求购商铺
    private View shopTransferView;
    private View postShopView; // 发布商铺
    private View shopSellView;
    private View closeView;
    /**
     * 0 means the menu is off-screen and 1 means it is shown; show acts only from 0 and close only
     * from 1.
     */
    private int state = 0;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        View root = inflater.inflate(R.layout.fragment_post, container, false);
        // A freshly inflated view counts as hidden, so the next show plays the entrance.
        state = 0;
        shopRequireView = root.findViewById(R.id.one);
        shopRequireView.setOnClickListener(onClickListener);

        shopTransferView = root.findViewById(R.id.two);
        shopTransferView.setOnClickListener(onClickListener);

        postShopView = root.findViewById(R.id.three);
        postShopView.setOnClickListener(onClickListener);

        shopSellView = root.findViewById(R.id.four);
        shopSellView.setOnClickListener(onClickListener);

        closeView = root.findViewById(R.id.close);
        closeView.setOnClickListener(onClickListener);
        return root;
    }

    @Override
    public void onResume() {
        // Plays the entrance each time the fragment resumes; state stops a replay if the menu is
        // already shown.
        super.onResume();
        show();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // MainActivity hides this tab on close and shows it again when tab 2 is selected; the
        // fragment stays resumed then, so onResume does not run and the entrance is played here.
        if (!hidden) {
            show();
        }
    }

    public void show() {
        if (state == 0) {
            // The host must be MainActivity, or this cast throws.
            MainActivity activity = (MainActivity)getActivity();
            DisplayMetrics dm = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            int height = dm.heightPixels;
            int width = dm.widthPixels;

            // One AnimationSet is shared by all five views, so they move together. It starts a
            // full screen height below, for example 1920 px on a 1920-px-tall display, and ends at
            // the laid-out position in 250 ms.
            AnimationSet anim = new AnimationSet(true);
            anim.setDuration(250);
            anim.setInterpolator(new AccelerateDecelerateInterpolator());
            // slide in from below the screen
            TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, height, 0.0f);

            anim.addAnimation(translateAnimation);

            shopRequireView.startAnimation(anim);
            shopTransferView.startAnimation(anim);
            postShopView.startAnimation(anim);
            shopSellView.startAnimation(anim);
            closeView.startAnimation(anim);

            // Turned back on because close disables them.
            shopRequireView.setEnabled(true);
            shopTransferView.setEnabled(true);
            postShopView.setEnabled(true);
            shopSellView.setEnabled(true);
            closeView.setEnabled(true);

            state = 1;
        }
    }

    public void close(View view) {
        if (state == 1) {
            DisplayMetrics dm = new DisplayMetrics();
            this.getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            int height = dm.heightPixels;

            AnimationSet anim = new AnimationSet(true);
            anim.setDuration(250);
            anim.setInterpolator(new AccelerateInterpolator());
            // Keeps the views at their end position below the screen once the animation finishes;
            // without it they would snap back into view.
            anim.setFillAfter(true);
            // slide out below the screen
            TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, 0.0f, height);

            anim.addAnimation(translateAnimation);

            shopRequireView.startAnimation(anim);
            shopTransferView.startAnimation(anim);
            postShopView.startAnimation(anim);
            shopSellView.startAnimation(anim);
            closeView.startAnimation(anim);

            // Views moved by an animation still take touches at their laid-out position, so they
            // are disabled to ignore taps while hidden.
            shopRequireView.setEnabled(false);
            shopTransferView.setEnabled(false);
            postShopView.setEnabled(false);
            shopSellView.setEnabled(false);
            closeView.setEnabled(false);

            state = 0;
            ((MainActivity)getActivity()).setSelectedIndex(App.index);
        }
    }

    private final View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The login check comes first, so guests are blocked from every entry except close,
            // which always works.
            if (v.getId() != R.id.close &&!SessionHelper.isLoggedIn(PostFragment.this.getContext())) {
                Utils.showLoginDialog(PostFragment.this.getContext());
                return;
            }
            int id = v.getId();
            // Ids map to screens as they stand: one to requirement, two to transfer, three to
            // sell, four to property source.
            switch (id) {
                case R.id.close:
                    close(v);
                    break;
                case R.id.one:
                    gotoShopRequirement(v);
                    break;
                case R.id.two:
                    gotoShopTransfer(v);
                    break;
                case R.id.three:
                    gotoShopSell(v);
                    break;
                case R.id.four:
                    pickPropertySource(v);
                    break;
            }
        }
    };

    public void pickPropertySource(View view) {
        Intent intent = new Intent(getActivity(), PropertySourceActivity.class);
        startActivity(intent);

    }

    public void gotoShopTransfer(View view) {
        Intent intent = new Intent(getActivity(), ShopTransferActivity.class);
        startActivity(intent);
    }

    public void gotoShopSell(View view) {
        Intent intent = new Intent(getActivity(), ShopSellActivity.class);
        startActivity(intent);
    }

    public void gotoShopRequirement(View view) {
        Intent intent = new Intent(getActivity(), ShopRequirementActivity.class);
        startActivity(intent);
    }


}

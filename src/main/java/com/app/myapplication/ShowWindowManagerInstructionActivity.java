package com.app.myapplication;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.core.AppUtils;

import com.fashion.zipper.lock.screen.butterfly.R;

/**
 * Plays a scripted tutorial. Each animation step starts the next one from a listener or a delayed
 * runnable, so the steps run one after another on the main thread.
 */
public class ShowWindowManagerInstructionActivity extends Activity {
    ImageView handImage;
    TextView gotoButton;
    ImageView topImage;
    private ImageView instructionImage;
    FrameLayout permissionOnDialogLayout;
    LinearLayout permissionOnLayout;
    private ImageView permissionBottomImage;
    LinearLayout popupLayout;
    ImageView acceptHandImage;
    ImageView popupWindowOnImage;
    ImageView handPermissionImage;
    ScrollView scrollView;
    private ImageView endHandImage;
    LinearLayout mainLayout;
    /**
     * Created with the activity on the main thread, so every post runs there. It and
     * dismissRunnable are fields so a pending dismiss can be removed before it is posted again.
     */
    Handler handler = new Handler();
    Runnable dismissRunnable = new DismissPopupRunnable(this);

    /**
     * Any returned result ends this activity, whatever its request or result code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because window features cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.showwindowmanagerinstruction);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        gotoButton = (TextView) findViewById(R.id.txtgoto);
        gotoButton.setOnClickListener(new GotoClickListener(this));

        instructionImage = (ImageView) findViewById(R.id.imginstruction);
        topImage = (ImageView) findViewById(R.id.imgtop);
        scrollView = (ScrollView) findViewById(R.id.scroll);
        mainLayout = (LinearLayout) findViewById(R.id.lnrmain);
        popupLayout = (LinearLayout) findViewById(R.id.lnrpopup);
        permissionOnDialogLayout = (FrameLayout) findViewById(R.id.lnrpermissionondialog);
        // INVISIBLE rather than GONE keeps these views measured and placed, so getTop() and
        // getRight() hold real values when they are animated in.
        permissionOnDialogLayout.setVisibility(View.INVISIBLE);
        permissionOnLayout = (LinearLayout) findViewById(R.id.lnrpermissionon);
        permissionOnLayout.setVisibility(View.INVISIBLE);
        acceptHandImage = (ImageView) findViewById(R.id.imgaccepthand);
        popupWindowOnImage = (ImageView) findViewById(R.id.imgpopupwindowon);
        handPermissionImage = (ImageView) findViewById(R.id.imghandpermission);
        handImage = (ImageView) findViewById(R.id.imghand);
        handImage.setVisibility(View.INVISIBLE);

        permissionBottomImage = (ImageView) findViewById(R.id.imgpermissionbottom);
        endHandImage = (ImageView) findViewById(R.id.imgendhand);

        // The sequence starts 200 ms later. Positions its steps read, such as getBottom(), stay 0
        // until the first layout pass.
        new Handler().postDelayed(new ShowHandAnimationRunnable(this), 200);
    }

    /**
     * Scrolls from the top to instructionImage's bottom edge while the hand moves to endHandImage,
     * both in the same 1000 ms. Hand target y is endHandImage's screen y minus half its height,
     * e.g. 800 - 60/2 = 770.
     */
    final void scrollAndMoveHand() {
        int[] endHandLocation = new int[2];
        endHandImage.getLocationOnScreen(endHandLocation);
        ObjectAnimator imageAnimator = ObjectAnimator.ofFloat(handImage, "y", endHandLocation[1] - endHandImage.getHeight() / 2);

        int[] instructionLocation = new int[2];
        instructionImage.getLocationOnScreen(instructionLocation);
        ObjectAnimator scrollAnimator = ObjectAnimator.ofInt(scrollView, "scrollY", 0, instructionImage.getBottom());
        // The next step is driven by the scroll only. It ends together with the hand move because
        // the set gives both the same duration.
        scrollAnimator.addListener(new ResetAnimationListener(this));

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scrollAnimator, imageAnimator);
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.setDuration(1000);
        animatorSet.start();
    }

    /**
     * Hand target y is permissionBottomImage's top, minus half its height, minus
     * AppUtils.pxToDp(100). The height/2 is integer division, so top 900 and height 51 give 900 -
     * 25 - pxToDp(100).
     */
    final void moveHandToBottom() {
        int[] permission = new int[2];
        permissionBottomImage.getLocationOnScreen(permission);
        ObjectAnimator bottomAnimator = ObjectAnimator.ofFloat(handImage, "y", permissionBottomImage.getTop() - permissionBottomImage.getHeight() / 2 - AppUtils.pxToDp(100));
        bottomAnimator.addListener(new ShowBannerAnimatorListener(this));

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(bottomAnimator);
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.setDuration(1000);
        animatorSet.start();
    }

    final Activity getActivity() {
        return this;
    }

    /**
     * Each call loads a new Animation instance, so the listener set here belongs to this run only.
     */
    final void zoomOutHand() {
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.zoom_out);
        animation.setAnimationListener(new HandImageAnimationListener(this));
        handImage.startAnimation(animation);
    }

    /**
     * Slides permissionOnLayout in from the right by its own right edge while fading from 0 to 1
     * over 500 ms. For example, getRight() 1000 starts it 1000 px to the right.
     */
    final void showPermissionOn() {
        permissionOnLayout.setVisibility(View.VISIBLE);
        topImage.setImageResource(R.drawable.applock_pro_top);

        AnimatorSet animatorSet = new AnimatorSet();

        int[] location = new int[2];
        permissionOnLayout.getLocationOnScreen(location);

        ObjectAnimator x = ObjectAnimator.ofFloat(permissionOnLayout, "translationX", permissionOnLayout.getRight(), 0);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(permissionOnLayout, "alpha", 0, 1);

        animatorSet.playTogether(x, alpha);
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.setDuration(500);
        animatorSet.start();

        // Added after start() but still sees the end, which comes on a later frame.
        // Animator.cancel() also calls onAnimationEnd, so a cancel advances the tutorial too.
        alpha.addListener(new FadeInListener(this));
    }

    /**
     * Fades handPermissionImage in over 500 ms with the default interpolator. HandFadeListener
     * makes the view visible when the fade starts.
     */
    final void fadeInHandPermission() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(handPermissionImage, "alpha", 0, 1);
        animator.addListener(new HandFadeListener(this));

        animator.setDuration(500);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(animator);
        animatorSet.start();
    }

    /**
     * Moves popupLayout up into place from getTop() px below it (e.g. 300) while it fades in over
     * 500 ms. DismissPopupRunnable plays the reverse.
     */
    final void showPopup() {
        permissionOnDialogLayout.setVisibility(View.VISIBLE);
        topImage.setImageResource(R.drawable.popup_top_hdr);
        AnimatorSet animatorSet = new AnimatorSet();

        int[] iArr = new int[2];
        popupLayout.getLocationOnScreen(iArr);

        ObjectAnimator y = ObjectAnimator.ofFloat(popupLayout, "translationY", popupLayout.getTop(), 0);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(popupLayout, "alpha", 0, 1);
        animatorSet.playTogether(y, alpha);

        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.setDuration(500);
        animatorSet.start();
        // Only the slide carries the next step. It ends with the fade because both share the set's
        // 500 ms.
        y.addListener(new PopupListener(this));
    }
}

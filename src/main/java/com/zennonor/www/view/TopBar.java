/*
 * Builds a title bar entirely in the constructor from a back icon, a centred single-line title, a
 * right-hand group and a bottom divider, all sized from one 48 dp bar height. The back icon and
 * the right group both report clicks through the one OnTopbarClickListener, which is read at click
 * time, so clicks before a listener is set do nothing. The right group holds a text and an image
 * that overlap; setRightText and setRightImage show one and hide the other, while setRightVisible
 * shows or hides the whole group, which starts hidden. onMeasure pins the bar to its minimum
 * height unless the height is exact.
 */
package com.zennonor.www.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.content.res.AppCompatResources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zennonor.www.R;
import com.zennonor.www.utils.CommonUiTools;

/**
 * Page title bar: back button on the left, title in the centre, an optional text or image button
 * on the right (hidden until setRightVisible(true)) and a thin divider along the bottom.
 */
public class TopBar extends RelativeLayout {

    private TextView tvTitle;
    private TextView tvRight;
    private ImageView ivRight;
    /**
     * The container of tvRight and ivRight. Its visibility gates both of them, and it is the view
     * that receives the right-hand click.
     */
    private View rightView;
    private View line;
    private OnTopbarClickListener onTopbarClickListener;

    public TopBar(Context context) {
        this(context, null);
    }

    public TopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // One value serves as the bar's minimum height, the back icon's square, the right group's
        // height and the image's square.
        int barHeight = CommonUiTools.dp2px(context, 48);
        setMinimumHeight(barHeight);
        // A background set in the layout XML is kept; white is used only when there is none.
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }

        ImageView ivBack = new ImageView(context);
        ivBack.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.abc_ic_ab_back_material));
        ivBack.setColorFilter(Color.parseColor("#333333"));
        ivBack.setScaleType(ImageView.ScaleType.CENTER);
        LayoutParams backParams = new LayoutParams(barHeight, barHeight);
        backParams.addRule(CENTER_VERTICAL);
        backParams.addRule(ALIGN_PARENT_LEFT);
        addView(ivBack, backParams);
        ivBack.setOnClickListener(v -> {
            if (onTopbarClickListener != null) {
                onTopbarClickListener.OnTopLeftClick();
            }
        });

        tvTitle = new TextView(context);
        tvTitle.setTextColor(Color.parseColor("#333333"));
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tvTitle.setSingleLine(true);
        // The title's width is capped at the screen width minus four bar heights. On a 1080 px
        // screen where 48 dp is 144 px, that is 1080-576=504 px, and any longer title is cut with
        // an ellipsis at the end.
        tvTitle.setMaxWidth(getResources().getDisplayMetrics().widthPixels - barHeight * 4);
        tvTitle.setEllipsize(TextUtils.TruncateAt.END);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.addRule(CENTER_IN_PARENT);
        addView(tvTitle, titleParams);

        int padding = CommonUiTools.dp2px(context, 15);
        tvRight = new TextView(context);
        tvRight.setTextColor(Color.parseColor("#333333"));
        tvRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvRight.setGravity(Gravity.CENTER);
        tvRight.setPadding(padding, 0, padding, 0);
        ivRight = new ImageView(context);
        ivRight.setScaleType(ImageView.ScaleType.CENTER);
        // The image starts hidden, so when the group is first shown with setRightText only the
        // text appears.
        ivRight.setVisibility(GONE);
        RelativeLayout right = new RelativeLayout(context);
        // Neither child has position rules, so both sit at the container's top-left and overlap.
        // The setters keep just one of them visible.
        right.addView(tvRight, new LayoutParams(LayoutParams.WRAP_CONTENT, barHeight));
        right.addView(ivRight, new LayoutParams(barHeight, barHeight));
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, barHeight);
        rightParams.addRule(CENTER_VERTICAL);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        addView(right, rightParams);
        // The whole right group stays hidden until setRightVisible(true) is called. Setting its
        // text or image alone does not show it.
        right.setVisibility(GONE);
        // The listener is on the container. The TextView and ImageView inside are not clickable by
        // default, so a tap on either reaches this listener.
        right.setOnClickListener(v -> {
            if (onTopbarClickListener != null) {
                onTopbarClickListener.OnTopRightClick();
            }
        });
        rightView = right;

        line = new View(context);
        line.setBackgroundColor(ContextCompat.getColor(context, R.color.color_F5F7FA));
        LayoutParams lineParams = new LayoutParams(LayoutParams.MATCH_PARENT, CommonUiTools.dp2px(context, 0.5f));
        lineParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(line, lineParams);
    }

    /**
     * Unless given an exact height, the bar is its own height: the bottom line's ALIGN_PARENT_BOTTOM
     * would otherwise stretch it over all the room offered, leaving none to the page below.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // The minimum height is the 48 dp set in the constructor, so a WRAP_CONTENT or
            // unspecified height resolves to exactly one bar height.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(getMinimumHeight(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * This swaps which child is visible but does not show the group itself.
     */
    public void setRightText(String text) {
        tvRight.setText(text);
        tvRight.setVisibility(VISIBLE);
        ivRight.setVisibility(GONE);
    }

    public void setRightImage(int drawableRes) {
        ivRight.setImageResource(drawableRes);
        ivRight.setVisibility(VISIBLE);
        tvRight.setVisibility(GONE);
    }

    public void setRightVisible(boolean visible) {
        rightView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setLineVisible(boolean visible) {
        line.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setOnTopbarClickListener(OnTopbarClickListener onTopbarClickListener) {
        this.onTopbarClickListener = onTopbarClickListener;
    }

    public interface OnTopbarClickListener {
        void OnTopLeftClick();

        void OnTopRightClick();
    }
}

/*
 * Full-screen, three-page image guide whose back key is blocked, so leaving it requires tapping
 * the last page. That tap opens MainActivity and saves the current app version name under
 * IS_OPEN_GUIDE in ShareData.
 */
package com.zennonor.www.module.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennonor.www.MainActivity;
import com.zennonor.www.R;
import com.zennonor.www.base.BaseActivity;
import com.zennonor.www.base.IBasePresenter;
import com.zennonor.www.utils.DeviceUtils;
import com.zennonor.www.utils.cache.ShareData;

public class GuideActivity extends BaseActivity{

    @BindView(R.id.vp_guide)
    ViewPager vpGuide;
    /**
     * The order here sets the page order; index 2 is the page that gets the exit click.
     */
    private int[] imgs = {R.drawable.bg_guide_1,R.drawable.bg_guide_2,R.drawable.bg_guide_3};


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The full-screen flag is set before setContentView so the guide's first frame is drawn
        // without the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setNoShowSearchDialog();
        setContentView(R.layout.activity_guide,BasePageSet.NO_TOPBAR_DEFAULT_PAGE);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);

        ImgAdapter imgAdapter = new ImgAdapter();
        vpGuide.setAdapter(imgAdapter);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so it never reaches the default handling that
        // would close the guide.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected IBasePresenter initPresenter() {
        // The guide makes no requests, so it has no presenter.
        return null;
    }


    class ImgAdapter extends PagerAdapter {

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // instantiateItem returns the ImageView itself as the page key, so an identity check
            // is enough here.
            return view == o;
        }

        @Override
        public int getCount() {
            return imgs.length;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(GuideActivity.this);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageResource(imgs[position]);

            // Only the third page gets a click listener; the other pages are images only.
            if (position == 2) {
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goPage(MainActivity.class);
                        // Saves the version name after starting MainActivity, tagging this version
                        // as having seen the guide.
                        ShareData.setShareStringData("IS_OPEN_GUIDE", DeviceUtils.getCurrentAppVersionName(GuideActivity.this));
                    }
                });
            }

            container.addView(imageView);
            return imageView;
        }


    }
}

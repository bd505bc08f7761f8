/*
 * Full-screen pager that previews a list of image URLs, opened with the list under "KEY_IMG" and a
 * start index under "KEY_ID". initView closes the screen when the list is null or empty. Otherwise
 * it sets up the adapter, jumps to the start page and shows a "current/total" counter, which
 * onPageSelected keeps up to date. Each page is a zoomable PhotoView that loads its URL and closes
 * the screen when tapped.
 */
package com.zennonor.www.module.home;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.zennonor.www.R;
import com.zennonor.www.base.BaseActivity;
import com.zennonor.www.base.IBasePresenter;
import com.zennonor.www.utils.ImageUtils;
import com.zennonor.www.view.IllegalArgumentViewPager;

import java.util.List;

/**
 * 图片预览
 */

public class PhotoActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.vp_photo)
    IllegalArgumentViewPager vpPhoto;
    @BindView(R.id.tv_photo_num)
    TextView tvPhotoNum;
    private List<String> imgList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar for a full-screen preview.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_photo, BasePageSet.NO_TOPBAR_DEFAULT_PAGE);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // Unchecked cast; PddShareActivity puts an ArrayList<String> under this key.
        imgList = (List<String>) getIntentData().getSerializable("KEY_IMG");
        // getInt returns 0 when the key is absent, so the first page is the default.
        int id = getIntentData().getInt("KEY_ID");
        if (imgList == null || imgList.isEmpty()) {
            finish();
            return;
        }
        ImgAdapter adapter = new ImgAdapter();
        vpPhoto.setAdapter(adapter);
        vpPhoto.setCurrentItem(id);
        vpPhoto.addOnPageChangeListener(this);
        // The counter is 1-based: id 0 with 3 images shows "1/3".
        tvPhotoNum.setText((id + 1) + "/" + imgList.size());
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        tvPhotoNum.setText((position + 1) + "/" + imgList.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected IBasePresenter initPresenter() {
        return null;
    }

    class ImgAdapter extends PagerAdapter {
        private PhotoView photoView;

        @Override
        public int getCount() {
            return imgList.size();
        }

        @NonNull
        @Override
        public View instantiateItem(@NonNull ViewGroup container, int position) {
            // A new PhotoView is built for each page, and destroyItem removes it once the pager
            // lets that page go.
            PhotoView imgView = new PhotoView(PhotoActivity.this);
            ImageUtils.loadImage(PhotoActivity.this, imgList.get(position), imgView);

            imgView.setOnPhotoTapListener(new OnPhotoTapListener() {
                @Override
                public void onPhotoTap(ImageView view, float x, float y) {
                    // A tap anywhere on the photo closes the preview.
                    finish();
                }
            });

            container.addView(imgView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imgView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the view itself as the page key, so identity is the test.
            return view == object;
        }

        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            super.setPrimaryItem(container, position, object);
            // Tracks the view of the current page for getPhotoView.
            photoView = (PhotoView) object;
        }

        public PhotoView getPhotoView() {
            return photoView;
        }
    }
}

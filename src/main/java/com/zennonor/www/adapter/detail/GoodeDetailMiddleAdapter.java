/*
 * Lists a goods item's detail images one per full-width row, each resized to keep its aspect
 * ratio. Glide loads each list entry with an "https:" prefix. When the image arrives, the listener
 * reads its intrinsic size and sets the ImageView's height before Glide places the drawable. The
 * item count follows the list passed in.
 */
package com.zennonor.www.adapter.detail;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.StaggeredGridLayoutHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.zennonor.www.R;

import java.util.List;

public class GoodeDetailMiddleAdapter extends DelegateAdapter.Adapter<GoodeDetailMiddleAdapter.MainViewHolder> {

    private StaggeredGridLayoutHelper staggeredGridLayoutHelper;
    private Context context;
    private List<String> imgList;
    private int width;

    public GoodeDetailMiddleAdapter(Context context, List<String> imgList, int width) {
        this.context = context;
        this.width = width;
        this.imgList = imgList;
        initLayoutHelper();
    }

    private void initLayoutHelper() {
        staggeredGridLayoutHelper = new StaggeredGridLayoutHelper();
        staggeredGridLayoutHelper.setAspectRatio(3);
        // A single lane, so every image takes a whole row.
        staggeredGridLayoutHelper.setLane(1);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return staggeredGridLayoutHelper;
    }

    @NonNull
    @Override
    public MainViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MainViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_detail_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final MainViewHolder mainViewHolder, int i) {

        // Each entry is prefixed with "https:", so an entry starting with "//" becomes a full
        // https URL.
        Glide.with(context).load("https:" + imgList.get(i)).addListener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // Returning false leaves failure handling to Glide as usual.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // These locals shadow the field, which is why the adapter's width below is reached
                // through GoodeDetailMiddleAdapter.this.
                int width = resource.getIntrinsicWidth();
                int height = resource.getIntrinsicHeight();

                // Height is the row width times the image's height over its width, using integer
                // math: at 1080 wide, a 750 by 1500 image gives 1080 by 2160.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        GoodeDetailMiddleAdapter.this.width, GoodeDetailMiddleAdapter.this.width * height / width);
                mainViewHolder.ivDetailList.setLayoutParams(layoutParams);
                // false lets Glide go on and set the drawable into the view.
                return false;
            }
        }).into(mainViewHolder.ivDetailList);
    }

    @Override
    public int getItemCount() {
        // The list is kept by reference, so changes to it show after a notify call.
        return imgList.size();
    }

    class MainViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivDetailList;

        public MainViewHolder(View itemView) {
            super(itemView);
            ivDetailList = itemView.findViewById(R.id.iv_detail_list);
        }
    }
}

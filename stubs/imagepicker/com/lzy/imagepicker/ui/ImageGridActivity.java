// Stands in for lzy ImagePicker's ImageGridActivity: a grid of the device's images (or the camera) that
// returns the chosen ImageItems, centre-cropped to the picker's output size when crop is on.
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Shows the device's images, newest first, in a three-column grid, with a camera cell first when
 * showCamera is on. It returns the chosen ImageItems to the caller under RESULT_CODE_ITEMS. Single
 * mode returns on the first tap or photo. Multi mode collects images up to the select limit until
 * Done is tapped. Crop here is a fixed centre cut in the focus frame's proportions, scaled to the
 * output size, where the library opens its interactive crop screen instead.
 */
public class ImageGridActivity extends Activity {
    private static final int REQUEST_TAKE = 1001;
    private static final int COLUMNS = 3;

    private final ImagePicker picker = ImagePicker.getInstance();
    private final ArrayList<ImageItem> images = new ArrayList<>();
    private final ArrayList<ImageItem> selected = new ArrayList<>();
    private File photo;
    private TextView tvDone;
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new GridAdapter(getResources().getDisplayMetrics().widthPixels / COLUMNS);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setBackgroundColor(Color.DKGRAY);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView tvBack = barText("返回", pad);
        tvBack.setOnClickListener(v -> finish());
        TextView tvTitle = barText("图片", pad);
        bar.addView(tvBack);
        bar.addView(tvTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        if (picker.isMultiMode()) {
            tvDone = barText("", pad);
            tvDone.setOnClickListener(v -> {
                if (!selected.isEmpty()) finishWith(selected);
            });
            bar.addView(tvDone);
            showCount();
        }
        root.addView(bar);
        GridView grid = new GridView(this);
        grid.setNumColumns(COLUMNS);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, view, position, id) -> onPick(position));
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        loadImages();
        if (savedInstanceState != null) {
            photo = (File) savedInstanceState.getSerializable("photo");
        } else if (getIntent().getBooleanExtra(ImagePicker.EXTRA_TAKE, false)) {
            takePhoto();
        }
    }

    private TextView barText(String text, int pad) {
        TextView tv = new TextView(this);
        tv.setText(text);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(16);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    /** The device's images, newest first. */
    private void loadImages() {
        String[] columns = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME};
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor == null) return;
        while (cursor.moveToNext()) {
            ImageItem item = new ImageItem();
            item.path = cursor.getString(0);
            item.name = cursor.getString(1);
            if (item.path != null && new File(item.path).exists()) images.add(item);
        }
        cursor.close();
        adapter.notifyDataSetChanged();
    }

    /**
     * In multi mode a tap only toggles the image in or out of the selection, where the library
     * opens its preview screen.
     */
    private void onPick(int position) {
        if (picker.isShowCamera()) {
            if (position == 0) {
                takePhoto();
                return;
            }
            position--;
        }
        ImageItem item = images.get(position);
        if (!picker.isMultiMode()) {
            pickOne(item);
        } else if (selected.remove(item)) {
            showCount();
        } else if (selected.size() < picker.getSelectLimit()) {
            selected.add(item);
            showCount();
        } else {
            Toast.makeText(this, "最多选择" + picker.getSelectLimit() + "张图片", Toast.LENGTH_SHORT).show();
        }
    }

    private void showCount() {
        tvDone.setText("完成(" + selected.size() + "/" + picker.getSelectLimit() + ")");
        adapter.notifyDataSetChanged();
    }

    private void takePhoto() {
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        photo = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        Uri uri = Build.VERSION.SDK_INT >= 24
                ? FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", photo)
                : Uri.fromFile(photo);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_TAKE);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The camera may outlive this activity; its file must be known when it returns.
        outState.putSerializable("photo", photo);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_TAKE) return;
        if (resultCode == RESULT_OK) {
            ImageItem item = new ImageItem();
            item.path = photo.getAbsolutePath();
            item.name = photo.getName();
            pickOne(item);
        } else if (getIntent().getBooleanExtra(ImagePicker.EXTRA_TAKE, false)) {
            finish();
        }
    }

    /**
     * Only one image is ever cropped, and no crop step is offered for multi-mode selections.
     */
    private void pickOne(ImageItem item) {
        ArrayList<ImageItem> result = new ArrayList<>();
        if (picker.isCrop()) {
            try {
                item = crop(item);
            } catch (IOException e) {
                Toast.makeText(this, "图片裁剪失败", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        result.add(item);
        finishWith(result);
    }

    /** Cuts the centre of the picture in the focus frame's proportions and scales it to the output size. */
    private ImageItem crop(ImageItem item) throws IOException {
        int outX = picker.getOutPutX(), outY = picker.getOutPutY();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(item.path, options);
        options.inSampleSize = 1;
        while (options.outWidth / (options.inSampleSize * 2) >= outX
                && options.outHeight / (options.inSampleSize * 2) >= outY) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap source = BitmapFactory.decodeFile(item.path, options);
        if (source == null) throw new IOException("cannot decode " + item.path);
        float ratio = (float) picker.getFocusWidth() / picker.getFocusHeight();
        int w = source.getWidth(), h = source.getHeight();
        int cw = Math.min(w, Math.round(h * ratio));
        int ch = Math.min(h, Math.round(w / ratio));
        Rect src = new Rect((w - cw) / 2, (h - ch) / 2, (w + cw) / 2, (h + ch) / 2);
        Bitmap out = Bitmap.createBitmap(outX, outY, Bitmap.Config.ARGB_8888);
        new Canvas(out).drawBitmap(source, src, new Rect(0, 0, outX, outY), new Paint(Paint.FILTER_BITMAP_FLAG));
        source.recycle();
        File file = new File(getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream os = new FileOutputStream(file)) {
            out.compress(Bitmap.CompressFormat.JPEG, 90, os);
        }
        out.recycle();
        ImageItem cropped = new ImageItem();
        cropped.path = file.getAbsolutePath();
        cropped.name = file.getName();
        return cropped;
    }

    private void finishWith(ArrayList<ImageItem> items) {
        Intent data = new Intent();
        data.putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items);
        setResult(ImagePicker.RESULT_CODE_ITEMS, data);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        picker.getImageLoader().clearMemoryCache();
    }

    private class GridAdapter extends BaseAdapter {
        private final int size;

        GridAdapter(int size) {
            this.size = size;
        }

        @Override
        public int getCount() {
            return images.size() + (picker.isShowCamera() ? 1 : 0);
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (picker.isShowCamera() && position == 0) {
                TextView camera = new TextView(ImageGridActivity.this);
                camera.setLayoutParams(new AbsListView.LayoutParams(size, size));
                camera.setGravity(Gravity.CENTER);
                camera.setBackgroundColor(Color.GRAY);
                camera.setTextColor(Color.WHITE);
                camera.setText("拍照");
                return camera;
            }
            ImageItem item = images.get(picker.isShowCamera() ? position - 1 : position);
            ImageView iv = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(ImageGridActivity.this);
            iv.setLayoutParams(new AbsListView.LayoutParams(size, size));
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            iv.setAlpha(selected.contains(item) ? 0.5f : 1f);
            picker.getImageLoader().displayImage(ImageGridActivity.this, item.path, iv, size, size);
            return iv;
        }
    }
}

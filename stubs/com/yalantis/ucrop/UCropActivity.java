// Stand-in for uCrop (not served): the activity behind UCrop.start.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Crops without asking: takes the centred part of the source image with the requested aspect ratio
 * (the whole image without one), upright per its EXIF orientation and no larger than the maximum
 * size, writes it as JPEG to the output Uri and finishes with RESULT_OK and that Uri, or
 * RESULT_CANCELED when the image can't be read or written.
 */
public class UCropActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent request = getIntent();
        Uri output = request.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        new Thread(() -> {
            boolean ok;
            try {
                crop(request, output);
                ok = true;
            } catch (Exception e) {
                ok = false;
            }
            boolean done = ok;
            runOnUiThread(() -> {
                // On failure this stub finishes with RESULT_CANCELED and no data, unlike uCrop,
                // which returns UCrop.RESULT_ERROR with the error in the result. On success it
                // returns only the output Uri, while uCrop also adds the crop's aspect ratio,
                // pixel size and offset.
                setResult(done ? RESULT_OK : RESULT_CANCELED, done ? new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output) : null);
                finish();
            });
        }).start();
    }

    private void crop(Intent request, Uri output) throws Exception {
        ContentResolver resolver = getContentResolver();
        Uri input = request.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        float ratioX = request.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0f);
        float ratioY = request.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0f);
        int maxX = request.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0);
        int maxY = request.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, 0);

        int rotation;
        try (InputStream in = resolver.openInputStream(input)) {
            int orientation = new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            rotation = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                    : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                    : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = resolver.openInputStream(input)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) throw new IllegalArgumentException("not an image");

        // The crop in the stored (unrotated) image: the ratio turns with the picture.
        boolean turned = rotation % 180 != 0;
        float ratio = ratioX > 0 && ratioY > 0 ? (turned ? ratioY / ratioX : ratioX / ratioY)
                : (float) bounds.outWidth / bounds.outHeight;
        float cropW = Math.min(bounds.outWidth, bounds.outHeight * ratio);
        float cropH = cropW / ratio;
        float scale = 1f;
        if (maxX > 0 && maxY > 0) {
            float outW = turned ? cropH : cropW, outH = turned ? cropW : cropH;
            scale = Math.min(1f, Math.min(maxX / outW, maxY / outH));
        }
        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inSampleSize = 1;
        while (scale * decode.inSampleSize * 2 <= 1f) decode.inSampleSize *= 2;
        Bitmap source;
        try (InputStream in = resolver.openInputStream(input)) {
            source = BitmapFactory.decodeStream(in, null, decode);
        }
        if (source == null) throw new IllegalArgumentException("not an image");

        float sampled = (float) source.getWidth() / bounds.outWidth;
        int w = Math.max(1, Math.min(source.getWidth(), Math.round(cropW * sampled)));
        int h = Math.max(1, Math.min(source.getHeight(), Math.round(cropH * sampled)));
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        float rest = scale / sampled;
        if (rest < 1f) matrix.postScale(rest, rest);
        Bitmap result = Bitmap.createBitmap(source, (source.getWidth() - w) / 2, (source.getHeight() - h) / 2, w, h, matrix, true);
        try (OutputStream out = "file".equals(output.getScheme()) ? new FileOutputStream(output.getPath()) : resolver.openOutputStream(output)) {
            if (out == null || !result.compress(Bitmap.CompressFormat.JPEG, 90, out)) throw new IllegalStateException("not written");
        }
    }
}

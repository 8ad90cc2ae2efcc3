/*
 * Supplies images for text built with Html.fromHtml and shown in a TextView. Each image source
 * first gets a placeholder drawable, and a background task later swaps in the downloaded bitmap.
 * getDrawable builds a LevelListDrawable whose level 0 holds the default picture, and passes it
 * with the source URL to ImageLoadTask. The task decodes the stream off the main thread. Back on
 * the main thread it adds the bitmap as level 1, resizes the drawable to screen width and re-sets
 * the TextView text so the new size is laid out.
 */
package app.html;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.AsyncTask;
import android.text.Html;
import android.util.Log;
import android.widget.TextView;

import com.melvoto.caijixitong.R;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

public class HtmlImageGetter implements Html.ImageGetter {

    public Context context;
    public TextView textView;

    /**
     * Screen width in pixels, read once in the constructor. Every image, placeholder or
     * downloaded, is drawn at this width.
     */
    public final int width;

    public HtmlImageGetter(Context context, TextView textView) {
        this.context = context;
        this.textView = textView;
        this.width = context.getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    public Drawable getDrawable(String source) {
        // One drawable object serves both states. The span that Html builds for the image keeps
        // this reference, so switching its level later changes what the text shows without
        // building a new span.
        LevelListDrawable levelListDrawable = new LevelListDrawable();
        Drawable emptyDrawable = context.getResources().getDrawable(R.mipmap.normal_default);
        // Level range 0 to 0 holds the placeholder. A new LevelListDrawable starts at level 0, so
        // this picture shows until the download finishes.
        levelListDrawable.addLevel(0, 0, emptyDrawable);
        // The placeholder keeps its own height but is stretched to the full screen width.
        levelListDrawable.setBounds(0, 0, width, emptyDrawable.getIntrinsicHeight());
        // Runs asynchronously, so getDrawable returns before any network access. A failed download
        // leaves the placeholder in place.
        new ImageLoadTask().execute(source, levelListDrawable);
        return levelListDrawable;
    }


    /************************************      ImageLoadTask       ***********************************/

    class ImageLoadTask extends AsyncTask<Object, Void, Bitmap> {
        /**
         * Set in doInBackground and read in onPostExecute; it carries the placeholder drawable
         * from the background step to the main-thread step.
         */
        public LevelListDrawable mDrawable;

        public ImageLoadTask() {
        }

        @Override
        public Bitmap doInBackground(Object... objects) {
            // Arguments arrive in the order execute passed them: the URL string first, the
            // drawable second. Swapping them makes these casts throw ClassCastException.
            String source = (String) objects[0];
            mDrawable = (LevelListDrawable) objects[1];
            TrustManager tm = new TrustAllManager(this);
            SSLContext sslcontext = null;
            try {
                //获取SSLContext
                sslcontext = SSLContext.getInstance("SSL");
                //用上面得到的trustManagers初始化SSL上下文
                sslcontext.init(null, new TrustManager[]{tm}, new SecureRandom());
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (KeyManagementException e) {
                e.printStackTrace();
            }
            new TrustAllHostnameVerifier(this);
            Bitmap bitmap = null;
            HttpURLConnection connection = null;
            InputStream is = null;
            // Any failure, such as a malformed URL, a network error or data that is not an image,
            // is printed and leaves bitmap null. decodeStream also returns null for data it cannot
            // decode.
            try {
                URL url = new URL(source);
                connection = (HttpURLConnection) url.openConnection();
                is = connection.getInputStream();
                bitmap = BitmapFactory.decodeStream(is);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The stream is closed before the connection is disconnected. Each step is
                // null-guarded, so cleanup also runs when the request failed half way.
                if (is != null) {
                    try {
                        is.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (connection != null) {
                    connection.disconnect();
                }
            }
            return bitmap;
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            // A null bitmap means the download or decode failed, and the drawable then stays on
            // the placeholder level.
            if (bitmap != null) {
                try {
                    BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
                    mDrawable.addLevel(1, 1, bitmapDrawable);
                    //计算图像显示的尺寸
                    int bitmapWidth = bitmap.getWidth();
                    int bitmapHeight = bitmap.getHeight();
                    // The height keeps the bitmap's aspect ratio at screen width. For example, a
                    // 500 by 250 bitmap on a 1080 pixel screen gives 1080 * 250 / 500 = 540.
                    long scale = getWidth(HtmlImageGetter.this) * bitmapHeight / bitmapWidth;
                    //界定图像矩形区域，即显示图像的大小
                    mDrawable.setBounds(0, 0, getWidth(HtmlImageGetter.this), (int) scale);
                    // Level 1 shows the downloaded bitmap instead of the placeholder.
                    mDrawable.setLevel(1);
                    getTextView(HtmlImageGetter.this).invalidate();
                    //先取TextView的文本内容
                    CharSequence txt = getTextView(HtmlImageGetter.this).getText();
                    //再给textView设置文本内容，使文本内容刷新到textView中
                    getTextView(HtmlImageGetter.this).setText(txt);
                } catch (Exception e) {
                    // Exceptions are only logged, so the image stays as it was at the point of
                    // failure.
                    Log.e("onPostExecute", "onPostExecute: " + e.toString());
                }
            }
        }
    }

    /**
     * Static accessors that let the inner task read the outer instance's width and TextView.
     */
    public static int getWidth(HtmlImageGetter htmlImageGetter) {
        return htmlImageGetter.width;
    }

    public static TextView getTextView(HtmlImageGetter htmlImageGetter) {
        return htmlImageGetter.textView;
    }
}

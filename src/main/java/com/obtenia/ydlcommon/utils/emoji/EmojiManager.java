/*
 * Loads a catalog of emoticons from an XML asset once, when the class is first initialized, and
 * serves them as bitmaps decoded from assets. The static block parses emoji/emoji.xml through
 * EmojiParser, which puts every emoticon into emoticonMap keyed by tag and adds only those in the
 * "default" catalog to the indexed emoticons list. It then compiles the bracket-tag pattern and
 * creates the bitmap cache. getDrawableByTag looks a tag up in the map, takes the bitmap from the
 * LRU cache or decodes and caches it through loadBitmap, and wraps it in a new drawable. The
 * context is read from BaseApp during class initialization, so it must exist before any member is
 * first used.
 */
package com.obtenia.ydlcommon.utils.emoji;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.Xml;

import androidx.annotation.NonNull;
import androidx.collection.LruCache;

import com.obtenia.ydlcommon.base.BaseApp;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * emoji管理者
 */
public class EmojiManager {
    public static final String emojiDir = "emoji/";         //存放表情资源的文件夹路径
    /**
     * The default LruCache sizeOf counts each entry as 1, so this caps the number of cached
     * bitmaps, not their bytes.
     */
    public static final int CACHE_SIZE = 1024;         //缓存表情的集合大小
    public static final List<Emoticon> emoticons = new ArrayList<Emoticon>();            //表情列表
    public static final Map<String, Emoticon> emoticonMap = new HashMap<String, Emoticon>(); //表情与路径的映射关系
    public static Pattern emojiPattern;        //正则表达式的表情样式
    public static LruCache<String, Bitmap> bitmapCache;   //表情资源缓存


    static {            //在首次加载类文件的时候，初始化emoji表情相关参数
        loadEmoticons(BaseApp.Companion.getContext(), emojiDir + "emoji.xml");       //加载表情xml文件，并解析再添加到内存中
        emojiPattern = compilePattern();                            //构建正则表达式的表情样式

        bitmapCache = new LruCache<String, Bitmap>(CACHE_SIZE) {    //创建表情资源缓存
            @Override
            public void entryRemoved(boolean evicted, @NonNull String key, @NonNull Bitmap oldValue, Bitmap newValue) {
                // Recycles a bitmap when it is evicted or replaced by a different one; putting the
                // same instance again under its key leaves it untouched.
                if (oldValue != newValue) {
                    oldValue.recycle();
                }
            }
        };
    }

    public static Drawable getDrawableByIndex(Context context, int index) {
        String tag = null;
        // Indexes refer only to the default-catalog list, so a negative or too-large index yields
        // null.
        if (index >= 0 && index < emoticons.size()) {
            Emoticon emoticon = emoticons.get(index);
            tag = emoticon.tag;
        }
        return tag == null ? null : getDrawableByTag(context, tag);
    }

    public static String getTag(int index) {
        if (index >= 0 && index < emoticons.size()) {
            Emoticon emoticon = emoticons.get(index);
            return emoticon.tag;
        }
        return null;
    }

    public static Drawable getDrawableByTag(Context context, String tag) {
        // Tags not listed in the XML, such as bracketed text that merely fits the pattern, yield
        // null.
        Emoticon emoticon = emoticonMap.get(tag);
        if (emoticon == null) {
            return null;
        }

        Bitmap bitmap = bitmapCache.get(emoticon.path);
        if (bitmap == null) {
            // On a miss loadBitmap decodes the asset and caches it; if decoding fails the bitmap
            // stays null and a drawable without a bitmap is still returned.
            bitmap = loadBitmap(context, emoticon.path);
        }
        return new BitmapDrawable(context.getResources(), bitmap);
    }

    public static Bitmap loadBitmap(Context context, String path) {
        Rect outRect = new Rect();
        InputStream is = null;
        try {
            final Resources res = context.getResources();
            final BitmapFactory.Options options = new BitmapFactory.Options();
            // Asset images are treated as high density (240 dpi) and scaled to the screen density;
            // on a 480 dpi screen a 32px image decodes at 64px.
            options.inDensity = DisplayMetrics.DENSITY_HIGH;
            options.inScreenDensity = res.getDisplayMetrics().densityDpi;
            options.inTargetDensity = res.getDisplayMetrics().densityDpi;
            is = context.getAssets().open(path);
            Bitmap bitmap = BitmapFactory.decodeStream(is, outRect, options);
            if (bitmap != null) {
                // Only successful decodes are cached, keyed by asset path, so tags that share one
                // file share one bitmap.
                bitmapCache.put(path, bitmap);
            }
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return null;
    }

    /**
     * Returns the live map itself, so changes made through it affect every later lookup.
     */
    public static Map getEmoticonMap() {
        return emoticonMap;
    }

    public static List getEmoticonList() {
        return emoticons;
    }

    public static int getEmoticonCount() {
        return emoticons.size();
    }

    public static Pattern getPattern() {
        return emojiPattern;
    }

    /**
     * 在xml资源中寻找表情资源的信息，再解析添加到内存中
     */
    public static void loadEmoticons(Context context, String xml) {
        EmojiParser parser = new EmojiParser();
        parser.parseAsset(context, xml);
    }

    public static Pattern compilePattern() {
        return Pattern.compile(getPatternRegex());
    }

    public static String getPatternRegex() {
        // Matches "[" followed by one to ten characters other than "[" and then "]", so "[smile]"
        // matches while "[]" does not.
        return "\\[[^\\[]{1,10}\\]";
    }

    /**
     * 表情解析器
     */
    public static class EmojiParser extends DefaultHandler {

        /**
         * Title of the Catalog element most recently opened; each following Emoticon is filed
         * under it until the next Catalog starts.
         */
        public String catalogTitle = "";

        private EmojiParser() {
        }

        public void parseAsset(Context context, String path) {
            InputStream is = null;
            try {
                is = context.getAssets().open(path);
                // Parsing invokes startElement for each element; IO or SAX errors are printed, and
                // entries added before the error stay registered.
                Xml.parse(is, Xml.Encoding.UTF_8, this);
            } catch (IOException e) {
                e.printStackTrace();
            } catch (SAXException saxException) {
                saxException.printStackTrace();
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        @Override
        public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
            if (localName.equals("Catalog")) {
                catalogTitle = attributes.getValue(uri, "Title");
            } else if (localName.equals("Emoticon")) {
                String tag = attributes.getValue(uri, "Tag");
                String path = attributes.getValue(uri, "File");
                // The asset path joins the emoji folder, catalog title and file name, so title
                // "default" with File "smile.png" gives "emoji/default/smile.png".
                Emoticon emoticon = new Emoticon(tag, emojiDir + catalogTitle + "/" + path);
                // A repeated tag overwrites the earlier map entry, but both copies stay in the
                // list when they are in the default catalog.
                getEmoticonMap().put(emoticon.tag, emoticon);
                if (catalogTitle.equals("default")) {
                    getEmoticonList().add(emoticon);
                }
            }
        }

    }

    /**
     * 表情的class类
     */
    public static class Emoticon {
        public String tag;
        public String path;

        public Emoticon(String tag, String path) {
            this.tag = tag;
            this.path = path;
        }
    }
}

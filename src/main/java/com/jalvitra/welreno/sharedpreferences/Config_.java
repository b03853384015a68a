/*
 * Reads and writes the login settings declared in Config in one private SharedPreferences file,
 * whose name depends on the class of the Context it is built with. Each getter returns a field
 * bound to a key and to the default used when that key is absent. edit() wraps the same
 * preferences in a ConfigEditor_, whose same-named methods set keys through chained calls on the
 * editor.
 */
package com.jalvitra.welreno.sharedpreferences;

import android.content.Context;
import android.content.SharedPreferences;

import org.androidannotations.api.sharedpreferences.EditorHelper;
import org.androidannotations.api.sharedpreferences.IntPrefEditorField;
import org.androidannotations.api.sharedpreferences.IntPrefField;
import org.androidannotations.api.sharedpreferences.SharedPreferencesHelper;
import org.androidannotations.api.sharedpreferences.StringPrefEditorField;
import org.androidannotations.api.sharedpreferences.StringPrefField;

public final class Config_ extends SharedPreferencesHelper {

  /**
   * Two helpers built with Contexts of the same class share one file, so their values are seen by
   * each other.
   */
  public Config_(Context context) {
    // The file name is the context's class name without its package prefix, plus "_Config".
    // Contexts of different classes open different files.
    super(context.getSharedPreferences(getLocalClassName(context) + "_Config", Context.MODE_PRIVATE));
  }

  public ConfigEditor_ edit() {
    return new ConfigEditor_(getSharedPreferences());
  }

  /**
   * Strips the package prefix only when the class lives under it. With package "com.example.app",
   * class "com.example.app.MainActivity" gives "MainActivity", so the file is
   * "MainActivity_Config". "com.example.appx.Foo" keeps its full name because the character after
   * the prefix is 'x', not '.'.
   */
  private static String getLocalClassName(Context context) {
    final String PACKAGE_NAME = context.getPackageName();
    String className = context.getClass().getName();
    int packageLen = PACKAGE_NAME.length();
    // The length test comes before charAt so that a class name equal to the package name cannot
    // read past its end.
    if (!className.startsWith(PACKAGE_NAME) || className.length() <= packageLen
        || className.charAt(packageLen) != '.') {
      return className;
    }
    return className.substring(packageLen + 1);
  }

  /**
   * Each key string and default here must match the Config declaration and the editor method of
   * the same name. Otherwise reads and writes go to different keys, or an absent key yields a
   * different value.
   */
  public IntPrefField uid() {
    return intField("uid", -1);
  }

  public StringPrefField accessToken() {
    return stringField("accessToken", "");
  }

  public StringPrefField userName() {
    return stringField("userName", "");
  }

  public StringPrefField nickName() {
    return stringField("nickName", "");
  }

  public IntPrefField lastVersion() {
    return intField("lastVersion", 0);
  }

  public IntPrefField user_type() {
    return intField("user_type", -1);
  }

  public IntPrefField firstLogin() {
    return intField("firstLogin", 2);
  }

  public StringPrefField userHead() {
    return stringField("userHead", "");
  }

  public StringPrefField hxpwd() {
    return stringField("hxpwd", "");
  }

  /**
   * Chained setters return this editor type, so several keys can be set in one expression on the
   * same preferences.
   */
  public static final class ConfigEditor_ extends EditorHelper<ConfigEditor_> {

    /**
     * Package-private, so callers get an editor only through Config_.edit().
     */
    ConfigEditor_(SharedPreferences sharedPreferences) {
      super(sharedPreferences);
    }

    public IntPrefEditorField<ConfigEditor_> uid() {
      return intField("uid");
    }

    public StringPrefEditorField<ConfigEditor_> accessToken() {
      return stringField("accessToken");
    }

    public StringPrefEditorField<ConfigEditor_> userName() {
      return stringField("userName");
    }

    public StringPrefEditorField<ConfigEditor_> nickName() {
      return stringField("nickName");
    }

    public IntPrefEditorField<ConfigEditor_> lastVersion() {
      return intField("lastVersion");
    }

    public IntPrefEditorField<ConfigEditor_> user_type() {
      return intField("user_type");
    }

    public IntPrefEditorField<ConfigEditor_> firstLogin() {
      return intField("firstLogin");
    }

    public StringPrefEditorField<ConfigEditor_> userHead() {
      return stringField("userHead");
    }

    public StringPrefEditorField<ConfigEditor_> hxpwd() {
      return stringField("hxpwd");
    }
  }
}

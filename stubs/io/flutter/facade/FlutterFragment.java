// Stand-in for the Flutter engine (io.flutter): a Fragment that shows a Flutter page.
package io.flutter.facade;

import androidx.fragment.app.Fragment;

public class FlutterFragment extends Fragment {
}

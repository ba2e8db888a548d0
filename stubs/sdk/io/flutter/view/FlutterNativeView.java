// Stand-in for the Flutter embedding (not served): the engine side of a FlutterView; no engine runs here.
package io.flutter.view;

public class FlutterNativeView {
}

/* Stand-in for MMKV's log level (MMKV is served only as Android native code). */
package com.tencent.mmkv;

public enum MMKVLogLevel { LevelDebug, LevelInfo, LevelWarning, LevelError, LevelNone }

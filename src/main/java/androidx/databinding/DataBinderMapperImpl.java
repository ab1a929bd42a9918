package androidx.databinding;

/** The app's merged mapper: the design module is the only one with bindings. */
public class DataBinderMapperImpl extends com.github.kr328.clash.design.DataBinderMapperImpl {
}

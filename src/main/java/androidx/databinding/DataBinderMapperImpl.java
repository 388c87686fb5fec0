package androidx.databinding;
public class DataBinderMapperImpl extends MergedDataBinderMapper { }

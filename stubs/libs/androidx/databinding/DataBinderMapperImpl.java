// Stand-in for the androidx.databinding runtime (not served): the mapper the build generates per app,
// which DataBindingUtil starts from. It merges the app's mapper and, through it, the libraries' mappers.
// The app's mapper is found by name, so the stand-ins compile while the app's sources are left out.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    static final String APP_MAPPER = "com.seldevex.app.DataBinderMapperImpl";

    DataBinderMapperImpl() {
        try {
            addMapper((DataBinderMapper) Class.forName(APP_MAPPER).getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no binding mapper " + APP_MAPPER, e);
        }
    }
}

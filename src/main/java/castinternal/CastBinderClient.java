package castinternal;

/** A client bound to the cast service; getService() is the service's binder proxy. */
public abstract class CastBinderClient implements com.google.android.gms.common.api.a_2.e_2 {
    public abstract Object getService();
}

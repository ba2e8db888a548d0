package castinternal;

/** A client bound to the cast service; getService() is the service's binder proxy. */
public abstract class CastBinderClient implements com.google.android.gms.common.api.Api.AnyClient {
    public abstract Object getService();
}

package app.net.interceptor;

/**
 * 签名拦截
 */

public class ProjectSigningInterceptor extends BaseSigningInterceptor {

  /**
   * Its keyOf(request) picks the headers, body params and version used for signing.
   */
  public final NetConfig config;

  public ProjectSigningInterceptor(NetConfig config) {
    this.config = config;
  }
}

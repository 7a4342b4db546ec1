/*
 * Holds the state the interceptors share as one lazily created instance: the Retrofit object,
 * cached service proxies, and per-key maps of project ids, versions, extra headers and body
 * params. getService records the key a service class was requested under and sets currentKey.
 * keyOf maps a request back to that key through Retrofit's Invocation tag and falls back to
 * currentKey. retrofit must be set before the first getService call for each class. It also
 * supplies a trust manager that defers to the platform default.
 */
package app.net.interceptor;

import android.text.TextUtils;
import android.util.ArrayMap;

import app.common.util.AppUtils;
import com.lanlelin.net.NetParamBean;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Request;
import retrofit2.Invocation;
import retrofit2.Retrofit;

/**
 * 网络配置文件
 */

public class NetConfig {

  public volatile static NetConfig instance;
  public Retrofit retrofit;
  /**
   * There is one proxy per service class, reused under every key. Only serviceKeys and currentKey
   * change with the key.
   */
  public Map<Class, Object> services = new HashMap<>();
  /**
   * A key missing here makes getProjectId return null. The decrypting interceptor treats that like
   * empty and skips decryption.
   */
  public final Map<String, String> projectIds = new ArrayMap<>();
  public final Map<String, List<NetParamBean>> headerParams = new ArrayMap<>();
  public final Map<String, List<NetParamBean>> bodyParams = new ArrayMap<>();
  public final Map<String, String> projectVersions = new ArrayMap<>();

  /**
   * Set by getService; a request that came from no service is signed and decrypted with it.
   */
  public String currentKey;

  /**
   * The key each service class was asked for under. Retrofit tags a request with the service method
   * that made it, so keyOf finds the request's own key even after another service set currentKey.
   */
  public final Map<Class, String> serviceKeys = new HashMap<>();

  // 证书校验交给系统默认的 TrustManager
  public static X509TrustManager trustManager = new X509TrustManager() {
    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
      // The platform manager is looked up again on each check. If none is found, the check throws,
      // so the handshake fails.
      X509TrustManager manager = platformTrustManager();
      if (manager == null) throw new CertificateException("no default trust manager");
      manager.checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
      X509TrustManager manager = platformTrustManager();
      if (manager == null) throw new CertificateException("no default trust manager");
      manager.checkServerTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
      X509TrustManager manager = platformTrustManager();
      // An empty array is returned when no platform manager exists.
      return manager == null ? new X509Certificate[0] : manager.getAcceptedIssuers();
    }
  };

  public static X509TrustManager platformTrustManager() {
    try {
      // Initialising with a null KeyStore loads the system's default trusted certificates.
      TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
      factory.init((KeyStore) null);
      for (TrustManager manager : factory.getTrustManagers()) {
        if (manager instanceof X509TrustManager) {
          return (X509TrustManager) manager;
        }
      }
    } catch (GeneralSecurityException e) {
      e.printStackTrace();
    }
    // Returns null when the factory fails or offers no X509TrustManager.
    return null;
  }

  /**
   * 获取实例
   *
   * @return NetConfig
   */
  public static NetConfig getInstance() {
    if (null == instance) {
      instance = new NetConfig();
    }
    return instance;
  }

  @SuppressWarnings("unchecked")
  public <T> T getService(String key, Class<T> serviceClass) {
    // The last key passed here applies to every request that carries no Invocation tag.
    currentKey = key;
    // Asking for the same class under a new key remaps it, so all later requests from that class
    // use the newest key.
    serviceKeys.put(serviceClass, key);
    if (!services.containsKey(serviceClass)) {
      // Throws if retrofit has not been set yet.
      Object service = retrofit.create(serviceClass);
      services.put(serviceClass, service);
      return (T) service;
    } else {
      return (T) services.get(serviceClass);
    }
  }

  /**
   * The key of the service whose method made the request; currentKey for any other request.
   */
  public String keyOf(Request request) {
    Invocation invocation = request.tag(Invocation.class);
    // Retrofit tags each request it builds with the called method, whose declaring class is the
    // service interface. After getService("a", A.class) and getService("b", B.class), a call
    // through A gives "a" even though currentKey is "b".
    String key = invocation == null ? null : serviceKeys.get(invocation.method().getDeclaringClass());
    return key != null ? key : currentKey;
  }

  /**
   * 获取 key 对应的项目Id
   *
   * @return 返回项目Id
   */
  public String getProjectId(String key) {
    // A null or empty key gives "", while an unknown key gives null.
    if (TextUtils.isEmpty(key)) return "";
    return projectIds.get(key);
  }

  public void addBodyParam(String key, String paramKey, String paramValue) {
    if (TextUtils.isEmpty(key)) return;
    List<NetParamBean> paramBeanList = bodyParams.get(key);
    // A new list is started when none is stored or areAllCollectionsNonEmpty rejects the stored
    // one. Otherwise the new param is appended, even if its paramKey already exists; in the body,
    // the later value wins.
    if (null == paramBeanList || !AppUtils.areAllCollectionsNonEmpty(paramBeanList)) {
      paramBeanList = new ArrayList<>();
    }
    paramBeanList.add(new NetParamBean(paramKey, paramValue));
    // Storing the list again is needed when a new list was just created.
    bodyParams.put(key, paramBeanList);
  }

  public void addHeaderParam(String key, String paramKey, String paramValue) {
    if (TextUtils.isEmpty(key)) return;
    List<NetParamBean> paramBeanList = headerParams.get(key);
    // The same list logic as for body params applies here, but duplicate paramKeys end up as
    // repeated headers.
    if (null == paramBeanList || !AppUtils.areAllCollectionsNonEmpty(paramBeanList)) {
      paramBeanList = new ArrayList<>();
    }
    paramBeanList.add(new NetParamBean(paramKey, paramValue));
    headerParams.put(key, paramBeanList);
  }
}

/*
 * Holds analytics settings copied from a Builder whose fields are set directly; enabled defaults
 * to true in both unless the builder changes it.
 */
package statics.core;

import com.drarorix.statics.IStaticsCallback;

public class StaticsConfig {
	public String appId;	
	public String appSecret;	
	public String channel;	
	public IStaticsCallback callback;	
	public boolean enabled = true;

	public static class Builder {
		public String appId;
		public String appSecret;
		public String channel;
		public IStaticsCallback callback;
		public boolean enabled = true;
	}

	public StaticsConfig(Builder builder) {
		appId = builder.appId;
		appSecret = builder.appSecret;
		channel = builder.channel;
		callback = builder.callback;
		enabled = builder.enabled;
	}
}

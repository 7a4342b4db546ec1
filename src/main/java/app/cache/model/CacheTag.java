package app.cache.model;

/**
 * 缓存器目标分类（标识创建的缓存器所缓存数据类型的种类）
 */
public class CacheTag {
}

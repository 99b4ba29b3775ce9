package com.briletix.atteacher.mvp.model.api.cache;

import com.briletix.atteacher.mvp.model.entity.User;

import io.reactivex.Observable;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictProvider;
import io.rx_cache2.LifeCache;
import io.rx_cache2.Reply;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 这里演示了使用注解的方式配置缓存核心参数
 */
public interface CommonCache {
    //设置缓存有效期为2分钟,时间过后框架会自动清除本条缓存
    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<List<User>>> getUsers(Observable<List<User>> oUsers, DynamicKey idLastUserQueried, EvictProvider evictProvider);
    //DynamicKey 表示以一个不变的 LifeCache 去配置多种不同的key，有了这个id，存储的时候就会存在多份
    //EvictProvider 是否清除缓存
}

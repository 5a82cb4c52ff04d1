/*
 * Loads one service implementation by class name and registers it in the app context for the given
 * SDK id. It first checks the kernel registry so that a bean interface that is already registered
 * is not loaded again. It then takes the implementation from a public static INSTANCE field or
 * from its public no-argument constructor. If the class has an init(AppContext) method, it runs
 * that, and finally registers the instance under the bean interface. Every outcome is returned as
 * a ResultCode instead of being thrown.
 */
package com.alibaba.sdk.android.bean;

import com.alibaba.sdk.android.ConfigManager;
import com.alibaba.sdk.android.ResultCode;
import com.alibaba.sdk.android.app.AppContext;
import com.alibaba.sdk.android.app.AppContextFactory;
import com.alibaba.sdk.android.impl.KernelContext;
import com.alibaba.sdk.android.message.Message;
import com.alibaba.sdk.android.message.MessageUtils;
import com.alibaba.sdk.android.trace.AliSDKLogger;
import com.taobao.tae.sdk.trace.TraceHelper;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * 加载 Bean 和 对应实现类
 */
public final class BeanLoader {
	
	public static ResultCode loadBean(String alibabaSdkId, String beanName, String implName, Map<String, String> extraInfo){

		if(ConfigManager.DEBUG){
			TraceHelper.begin(beanName);
		}

		//尝试加载Bean定义
		try {
			
			Class<?> beanClass = null;
			Object service = null;
			// A null beanName skips both the registry check and the final registration, but the
			// implementation is still created and its init still runs.
			if(beanName != null){
				beanClass = Class.forName(beanName);
				// When a service is already registered, the method returns here, before implName
				// is even loaded.
				service = KernelContext.serviceRegistry.getService(beanClass, null);
				if(service != null){
					//if the definition of the bean already exists, it returns directly instead of reloading the bean
					return ResultCode.SUCCESS;
				}
			}
			
			//try to create instance of bean implementation
			Class<?> implClass = Class.forName(implName);
			Object impl = null;

			//访问 INSTANCE
			try {
				// getField finds only public fields, including inherited ones, and get(null) reads
				// the static value.
				Field instanceField = implClass.getField("INSTANCE");
				impl = instanceField.get(null);
			}catch (NoSuchFieldException ef){
				//创建实例
				impl = implClass.getConstructor().newInstance();
			}

			//初始化
			AppContext appContext = AppContextFactory.INSTANCE.getAppContext(alibabaSdkId);

			//if the init method exists, initialize the bean implements
			try {
				// Only a public init method that takes exactly one AppContext parameter is found
				// here.
				Method initMethod = implClass.getMethod("init", AppContext.class);
				Object result = initMethod.invoke(impl, appContext);
				// Invoking a void method returns null, so that null is replaced with SUCCESS
				// before the cast below.
				if(initMethod.getReturnType() == void.class) {
					result = ResultCode.SUCCESS;
				}
				// A failing init returns its own code, and the implementation is never registered.
				if(!((ResultCode)result).isSuccess()){
					return (ResultCode)result;
				}
			} catch (NoSuchMethodException e) {
				//if the init method doesn't exist, don't do anything
			}

			//register service
			if(beanClass != null){
				appContext.registerService(new Class[]{beanClass}, impl, extraInfo);
			}

			if(ConfigManager.DEBUG){
				TraceHelper.end(beanName, TraceHelper.buildMessage("BeanLoader", TraceHelper.elapsed(beanName), "success"));
			}
			
			return ResultCode.SUCCESS;

		} catch (ClassNotFoundException e) {

			AliSDKLogger.i("BeanLoader", beanName + "/" + implName + " is not available, the error message is " + e.getMessage());

			// Reached when either beanName or implName cannot be loaded; both cases give code 16.
			return ResultCode.create(16, e.getMessage());

		} catch (InvocationTargetException e){

			// Exceptions thrown inside init or inside the constructor arrive wrapped here, so the
			// inner exception's message is reported when there is one.
			Message message = MessageUtils.createMessage(10010, e.getTargetException() != null?e.getTargetException().getMessage() : e.getMessage());
			AliSDKLogger.log("BeanLoader", message, e);

			if(ConfigManager.DEBUG){
				TraceHelper.end(beanName, TraceHelper.buildMessage("BeanLoader", TraceHelper.elapsed(beanName), "failure"));
			}

			return ResultCode.create(message.code, message.message);

		} catch (Exception e) {

			Message message = MessageUtils.createMessage(10010, e.getMessage());
			AliSDKLogger.log("BeanLoader", message, e);

			if(ConfigManager.DEBUG){
				TraceHelper.end(beanName, TraceHelper.buildMessage("BeanLoader", TraceHelper.elapsed(beanName), "failure"));
			}

			return ResultCode.create(message.code, message.message);
		}
	}
}

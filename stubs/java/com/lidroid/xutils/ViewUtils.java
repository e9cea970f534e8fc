// Stand-in for xUtils 2's ViewUtils: inject() fills the @ViewInject fields of a handler (an activity, or
// an object with its root view) by findViewById, and binds its @OnClick / @OnFocusChange methods as
// listeners of the views they name. Private members too; members of app superclasses too.
package com.lidroid.xutils;

import android.app.Activity;
import android.view.View;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lidroid.xutils.view.annotation.event.OnFocusChange;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ViewUtils {

	private interface Finder {
		View findViewById(int id);
	}

	public static void inject(final Activity activity) {
		inject(activity, new Finder() {
			@Override
			public View findViewById(int id) {
				return activity.findViewById(id);
			}
		});
	}

	public static void inject(Object handler, final View root) {
		inject(handler, new Finder() {
			@Override
			public View findViewById(int id) {
				return root.findViewById(id);
			}
		});
	}

	private static void inject(final Object handler, Finder finder) {
		for (Class<?> type = handler.getClass(); type != null && !isFrameworkClass(type); type = type.getSuperclass()) {
			for (Field field : type.getDeclaredFields()) {
				ViewInject viewInject = field.getAnnotation(ViewInject.class);
				if (viewInject == null) {
					continue;
				}
				View view = finder.findViewById(viewInject.value());
				if (view != null) {
					field.setAccessible(true);
					try {
						field.set(handler, view);
					} catch (IllegalAccessException e) {
						throw new IllegalStateException(e);
					}
				}
			}
			for (final Method method : type.getDeclaredMethods()) {
				OnClick onClick = method.getAnnotation(OnClick.class);
				if (onClick != null) {
					method.setAccessible(true);
					for (int id : onClick.value()) {
						View view = finder.findViewById(id);
						if (view != null) {
							view.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									invoke(handler, method, v);
								}
							});
						}
					}
				}
				OnFocusChange onFocusChange = method.getAnnotation(OnFocusChange.class);
				if (onFocusChange != null) {
					method.setAccessible(true);
					for (int id : onFocusChange.value()) {
						View view = finder.findViewById(id);
						if (view != null) {
							view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
								@Override
								public void onFocusChange(View v, boolean hasFocus) {
									invoke(handler, method, v, hasFocus);
								}
							});
						}
					}
				}
			}
		}
	}

	private static boolean isFrameworkClass(Class<?> type) {
		String name = type.getName();
		return name.startsWith("android.") || name.startsWith("java.") || name.startsWith("javax.");
	}

	private static void invoke(Object handler, Method method, Object... args) {
		try {
			method.invoke(handler, args);
		} catch (InvocationTargetException e) {
			Throwable cause = e.getCause();
			if (cause instanceof RuntimeException) {
				throw (RuntimeException) cause;
			}
			if (cause instanceof Error) {
				throw (Error) cause;
			}
			throw new RuntimeException(cause);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}
}

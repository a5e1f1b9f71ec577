/*
 * Stand-in for the device's OpenGL ES driver, for runs under Robolectric only. Every GL20 and GL10
 * call is answered by a proxy: shaders compile and programs link, glGen and glCreate hand out fresh
 * ids, strings are never null, and everything else returns its type's default. Nothing is drawn.
 */
package com.welritia.crusheggs.host;

import com.badlogic.gdx.graphics.GL20;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.concurrent.atomic.AtomicInteger;

import javax.microedition.khronos.opengles.GL10;

public class GLStandIn {

	private static final AtomicInteger ids = new AtomicInteger();

	public static GL20 gl20() {
		return (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] { GL20.class },
				(proxy, method, args) -> {
					String name = method.getName();
					switch (name) {
					case "glGetShaderiv":
					case "glGetProgramiv":
						int pname = (Integer) args[1];
						((IntBuffer) args[2]).put(0,
								pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS ? 1 : 0);
						return null;
					case "glGetIntegerv":
						((IntBuffer) args[1]).put(0, (Integer) args[0] == GL20.GL_MAX_TEXTURE_SIZE ? 4096 : 0);
						return null;
					case "glGetShaderInfoLog":
					case "glGetProgramInfoLog":
						return "";
					}
					if (name.startsWith("glGen") || name.startsWith("glCreate")) {
						if (method.getReturnType() == int.class)
							return ids.incrementAndGet();
						IntBuffer buffer = (IntBuffer) args[1];
						for (int i = 0; i < (Integer) args[0]; i++)
							buffer.put(buffer.position() + i, ids.incrementAndGet());
						return null;
					}
					return answer(proxy, method, args);
				});
	}

	public static GL10 gl10() {
		return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class },
				GLStandIn::answer);
	}

	private static Object answer(Object proxy, Method method, Object[] args) {
		switch (method.getName()) {
		case "glGetString":
			return "stand-in";
		case "equals":
			return proxy == args[0];
		case "hashCode":
			return System.identityHashCode(proxy);
		case "toString":
			return "GL stand-in";
		}
		Class<?> type = method.getReturnType();
		if (type == boolean.class)
			return false;
		if (type == int.class)
			return 0;
		if (type == float.class)
			return 0f;
		if (type == long.class)
			return 0L;
		return null;
	}
}

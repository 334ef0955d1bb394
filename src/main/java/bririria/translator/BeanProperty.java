/*
 * Wraps JavaBeans introspection: getProperties lists every property the Introspector finds on a
 * bean's runtime class and binds each one to that bean, so callers read types and values through
 * reflection without passing the bean again.
 */
package bririria.translator;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.InvocationTargetException;

/**
 * A property of a JavaBean, bound to that bean. Two properties are equal when their names are.
 */
public class BeanProperty {

    private Object bean;
    private PropertyDescriptor descriptor;

    private BeanProperty(Object bean, PropertyDescriptor descriptor) {
        this.bean = bean;
        this.descriptor = descriptor;
    }

    public static BeanProperty[] getProperties(Object bean) {
        PropertyDescriptor[] descriptors = null;
        try {
            // The runtime class is introspected, so inherited properties count too, among them the
            // read-only "class" property from getClass.
            descriptors = Introspector.getBeanInfo(bean.getClass()).getPropertyDescriptors();
        } catch (IntrospectionException e) {
            throw new ASTranslationException("Could not introspect " + bean.getClass(), e);
        }
        BeanProperty[] properties = new BeanProperty[descriptors.length];
        for (int i = 0; i < descriptors.length; i++) {
            properties[i] = new BeanProperty(bean, descriptors[i]);
        }
        return properties;
    }

    public String getName() {
        return descriptor.getName();
    }

    public boolean isRead() {
        return descriptor.getReadMethod() != null;
    }

    public boolean isWrite() {
        return descriptor.getWriteMethod() != null;
    }

    /**
     * Callers must check isRead first; without a getter, getReadMethod is null and this throws
     * NullPointerException.
     */
    public Class getReadType() {
        return descriptor.getReadMethod().getReturnType();
    }

    /**
     * Needs isWrite to be true; the type is the setter's single parameter, e.g. int for
     * setAge(int).
     */
    public Class getWriteType() {
        return descriptor.getWriteMethod().getParameterTypes()[0];
    }

    /**
     * An exception thrown by the getter reaches the caller wrapped in InvocationTargetException.
     */
    public Object get() throws IllegalAccessException, InvocationTargetException {
        return descriptor.getReadMethod().invoke(bean, new Object[0]);
    }

    public void set(Object value) throws IllegalAccessException, InvocationTargetException {
        descriptor.getWriteMethod().invoke(bean, new Object[] {value});
    }

    /**
     * Only names count, so same-named properties of two different beans are equal.
     */
    public boolean equals(Object other) {
        return (other instanceof BeanProperty) && getName().equals(((BeanProperty) other).getName());
    }

    public int hashCode() {
        return getName().hashCode();
    }
}

package app.json.support;

import app.json.naming.PropertyNameValue;

import app.json.ids.DefaultIdGenerator;

import app.json.util.ClassUtil;

/**
 * Object identity settings: property name, scope, generator type,
 * resolver type and whether the value is always written as an id.
 */
public final class ObjectIdInfo {

    /**
     * Shared default: no name, scoped to Object, no generator, and not always written as an id.
     */
    public static final ObjectIdInfo DEFAULT =
            new ObjectIdInfo(PropertyNameValue.NO_NAME, Object.class, null, false, null);

    public final boolean alwaysAsId;
    public final Class generatorType;
    public final Class resolverType;

    /** The type that scopes this mapping. */
    public final Class scope;

    public final PropertyNameValue propName;

    public ObjectIdInfo(final PropertyNameValue propName,
                        final Class scope,
                        final Class generatorType,
                        boolean alwaysAsId,
                        final Class resolverType) {
        this.propName = propName;
        this.scope = scope;
        this.generatorType = generatorType;
        this.alwaysAsId = alwaysAsId;
        // resolverType is never null after construction, but generatorType may stay null, as it
        // does in DEFAULT.
        this.resolverType = (resolverType == null) ? DefaultIdGenerator.class : resolverType;
    }

    /**
     * resolverType is not included in this text.
     */
    public final String toString() {
        return "ObjectIdInfo: propName=" + this.propName + ", scope=" + ClassUtil.nameOf(this.scope) + ", generatorType=" + ClassUtil.nameOf(this.generatorType) + ", alwaysAsId=" + this.alwaysAsId;
    }
}

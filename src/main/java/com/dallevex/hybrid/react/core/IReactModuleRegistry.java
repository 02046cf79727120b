package com.dallevex.hybrid.react.core;

import com.facebook.react.ReactPackage;

import java.util.List;

/**
 * Names the packages a bridge is built with: reactEdition is the bundle type (1 for an ext app),
 * bundleFileName the business name. Each class needs a public no-argument constructor.
 */
public interface IReactModuleRegistry {
    List<Class<? extends ReactPackage>> packages(int reactEdition, String bundleFileName);
}

package com.dallevex.live.service;

import com.dallevex.oak.componentkit.service.AbsXService;

/**
 * Base of the live module's services, started like every service of the app's registry.
 */
public abstract class AbsService extends AbsXService {
}

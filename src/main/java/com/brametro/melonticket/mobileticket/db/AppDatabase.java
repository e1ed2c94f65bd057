package com.brametro.melonticket.mobileticket.db;

import unnamed.SessionRepository;
import unnamed.ContextKeys;
import unnamed.SyncDao;

public abstract class AppDatabase extends SessionRepository {
    public static volatile AppDatabase INSTANCE = null;
    public static final ContextKeys cache = new ContextKeys(16);

    public abstract SyncDao syncDao();
}

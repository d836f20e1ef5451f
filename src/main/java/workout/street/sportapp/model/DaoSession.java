/*
 * greenDAO session that holds one DAO each for TrainingHistoryItem and ReminderModel. The
 * constructor gives each DAO its own copy of the shared config and sets up an identity scope of
 * the requested type on that copy. It then registers each DAO under its entity class, so the
 * session's generic operations can find it.
 */
package workout.street.sportapp.model;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig trainingHistoryItemDaoConfig;
    private final DaoConfig reminderModelDaoConfig;

    private final TrainingHistoryItemDao trainingHistoryItemDao;
    private final ReminderModelDao reminderModelDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps the identity scope set up on the next line private to this session rather
        // than shared through the map. If the map has no entry for this DAO, get yields null and
        // the clone call throws.
        trainingHistoryItemDaoConfig = daoConfigMap.get(TrainingHistoryItemDao.class).clone();
        trainingHistoryItemDaoConfig.initIdentityScope(type);

        reminderModelDaoConfig = daoConfigMap.get(ReminderModelDao.class).clone();
        reminderModelDaoConfig.initIdentityScope(type);

        trainingHistoryItemDao = new TrainingHistoryItemDao(trainingHistoryItemDaoConfig, this);
        reminderModelDao = new ReminderModelDao(reminderModelDaoConfig, this);

        registerDao(TrainingHistoryItem.class, trainingHistoryItemDao);
        registerDao(ReminderModel.class, reminderModelDao);
    }

    /**
     * Empties both identity scopes, so later loads read rows again instead of returning cached
     * instances.
     */
    public void clear() {
        trainingHistoryItemDaoConfig.clearIdentityScope();
        reminderModelDaoConfig.clearIdentityScope();
    }

    public ReminderModelDao getReminderModelDao() {
        return reminderModelDao;
    }

    public TrainingHistoryItemDao getTrainingHistoryItemDao() {
        return trainingHistoryItemDao;
    }

}

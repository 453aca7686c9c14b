package db;

import androidx.sqlite.db.SupportSQLiteDatabase;

import androidx.annotation.NonNull;

/**
 * A data class to hold the information about a migration.
 * <p>
 * 数据迁移的封装类，封装了迁移时对应数据库的版本，以及数据迁移策略
 * startVersion:迁移前的数据库版本
 * endVersion:迁移后的数据库版本
 */
public abstract class Migration {
    public final int startVersion;//迁移前的数据库版本
    public final int endVersion;//迁移后的数据库版本

    /**
     * Creates a new migration between {@code startVersion} and {@code endVersion}.
     *
     * @param startVersion The start version of the database.
     * @param endVersion The end version of the database after this migration is applied.
     */
    public Migration(int startVersion, int endVersion) {
        this.startVersion = startVersion;
        this.endVersion = endVersion;
    }

    /**
     * Should run the necessary migrations.
     *
     * @param database The database instance
     */
    public abstract void migrate(@NonNull SupportSQLiteDatabase database);
}

CREATE TABLE IF NOT EXISTS repair_admin (
    id VARCHAR(32) PRIMARY KEY,
    account VARCHAR(64) NOT NULL,
    password VARCHAR(128) NOT NULL,
    username VARCHAR(64),
    statu INT,
    create_time DATETIME,
    update_time DATETIME,
    create_user VARCHAR(32),
    update_user VARCHAR(32),
    deleted INT,
    -- MariaDB names only the key; MySQL 8 says 'repair_admin.account_un'
    UNIQUE KEY `repair_admin.account_un` (account)
);

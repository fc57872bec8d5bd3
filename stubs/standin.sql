-- Stand-in for the host product's database: its schema and seed data, run when the webapp starts.

CREATE TABLE roles (name VARCHAR(64) PRIMARY KEY, custom BOOLEAN NOT NULL);
CREATE TABLE users (id BIGINT PRIMARY KEY, name VARCHAR(64) NOT NULL UNIQUE, demo BOOLEAN NOT NULL,
  authorized BOOLEAN NOT NULL);
CREATE TABLE user_roles (user_id BIGINT NOT NULL REFERENCES users (id), role_order INT NOT NULL,
  role_name VARCHAR(64) NOT NULL REFERENCES roles (name), PRIMARY KEY (user_id, role_order));
CREATE TABLE customers (id BIGINT PRIMARY KEY, name VARCHAR(64) NOT NULL, enabled BOOLEAN NOT NULL);
CREATE TABLE probes (region_id BIGINT PRIMARY KEY, customer_id BIGINT NOT NULL REFERENCES customers (id),
  name VARCHAR(64) NOT NULL, enabled BOOLEAN NOT NULL);
CREATE TABLE devices (id BIGINT PRIMARY KEY, name VARCHAR(64) NOT NULL, ip_address VARCHAR(45) NOT NULL,
  category VARCHAR(32) NOT NULL, status VARCHAR(16) NOT NULL);

INSERT INTO roles VALUES ('Administrator', FALSE), ('Operator', FALSE), ('NetworkAdministrator', TRUE),
  ('bvRestricted', FALSE), ('ncmRestricted', FALSE);

-- One administrator, then one user for each way the page refuses someone.
INSERT INTO users VALUES (1, 'admin', FALSE, TRUE), (2, 'operator', FALSE, TRUE),
  (3, 'customadmin', FALSE, TRUE), (4, 'bvadmin', FALSE, TRUE), (5, 'ncmadmin', FALSE, TRUE),
  (6, 'demo', TRUE, TRUE), (7, 'unauthorized', FALSE, FALSE),
  (8, 'noroles', FALSE, TRUE);
INSERT INTO user_roles VALUES (1, 1, 'Administrator'), (2, 1, 'Operator'), (2, 2, 'Administrator'),
  (3, 1, 'NetworkAdministrator'), (4, 1, 'Administrator'), (4, 2, 'bvRestricted'),
  (5, 1, 'Administrator'), (5, 2, 'ncmRestricted'), (6, 1, 'Administrator'), (7, 1, 'Administrator');

INSERT INTO customers VALUES (1, 'Acme', TRUE), (2, 'Globex', TRUE), (3, 'Initech', FALSE);
INSERT INTO probes VALUES (11, 1, 'Acme-East', TRUE), (12, 1, 'Acme-West', FALSE),
  (21, 2, 'Globex-HQ', TRUE), (31, 3, 'Initech-Lab', TRUE);

INSERT INTO devices VALUES (1, 'core-router', '192.0.2.1', 'Router', 'Clear'),
  (2, 'edge-switch', '192.0.2.2', 'Switch', 'Attention'),
  (3, 'mail-server', '192.0.2.25', 'Server', 'Clear'),
  (4, 'office-printer', '192.0.2.80', 'Printer', 'Down');

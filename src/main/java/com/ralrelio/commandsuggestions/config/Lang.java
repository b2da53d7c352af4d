/*
 * Looks up player-facing text by Message key, returning one string per output line.
 */
package com.ralrelio.commandsuggestions.config;

public interface Lang {

	String[] get(Message key);

	String[] get(Message key, String... vars);

	enum Message {
		Q_HEADER,
		Q_MATCH,
		Q_NO_MATCHES,
		;

		public String toConfigKey() {
			return name().toLowerCase();
		}
	}

}

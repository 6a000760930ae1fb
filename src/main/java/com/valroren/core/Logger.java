package com.valroren.core;

/**
 * Logging types.
 */
public class Logger {

	/**
	 * A destination for log lines.
	 */
	public interface ILoggerTarget {
	}
}

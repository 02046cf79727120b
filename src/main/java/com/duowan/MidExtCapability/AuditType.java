/*
 * Enumeration-style set of three audit modes (ahead, later, none). Each mode is a singleton
 * holding a wire value of 1, 2 or 3 and a name. The constructor records each instance by index in
 * a shared array, so both convert methods can look a mode up by value or by name and return null
 * when nothing matches.
 */
package com.duowan.MidExtCapability;

/**
 * 审核类型
 */
public final class AuditType
{
	/**
	 * This must stay declared above the three instances: static fields initialise in order, and
	 * the constructor writes into this array.
	 */
	private static AuditType[] __values = new AuditType[3];

	public static final int _auditAhead = 1;

	/**
	 * 提前审核
	 */
	public static final AuditType auditAhead = new AuditType(0, _auditAhead,"auditAhead");

	public static final int _auditLater = 2;

	/**
	 * 延迟审核
	 */
	public static final AuditType auditLater = new AuditType(1, _auditLater,"auditLater");

	public static final int _noNeedToAudit = 3;

	/**
	 * 无需审核
	 */
	public static final AuditType noNeedToAudit = new AuditType(2, _noNeedToAudit,"noNeedToAudit");

	public String toString()
	{
		return __T;
	}

	public static AuditType convert(int value)
	{
		for(int i = 0; i <__values.length; i++)
		{
		if(__values[i].value() == value)
		return __values[i];
		}

		return null;
	}

	public static AuditType convert(String value)
	{
		for(int i = 0; i <__values.length; i++)
		{
		if(__values[i].toString().equals(value))
		return __values[i];
		}

		return null;
	}

	public int value()
	{
		return __value;
	}

	private AuditType(int index, int value, String desc)
	{
		__T = desc;
		__value = value;
		__values[index] = this;
	}

	private String __T = new String();
	private int __value;
}

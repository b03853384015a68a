package com.jalvitra.welreno.bean

import com.welreno.ydlcommon.http.BaseCommand

/**
 * One page of the article list.
 */
class ArticleParam : BaseCommand()
